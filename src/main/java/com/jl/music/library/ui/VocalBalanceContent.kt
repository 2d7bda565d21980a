/*
 * Lays out the vocal separation panel: a title row with a round close button, a dial flanked by
 * accompaniment and vocal labels, a percentage readout, and a hint line. The dial reads and writes
 * the shared dial state directly. accompaniment and vocal are only displayed and are not computed
 * from the dial here, so the caller has to recompute them when dial changes for the panel to
 * reflect the turn.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.util.N
import com.jl.music.lrh.compose.ClickStyle

// 人声分离面板内容(伴奏 ↔ 人声)
@Composable
fun VocalBalanceContent(
    onClose: () -> Unit,
    accompaniment: Float,
    vocal: Float,
    dial: MutableState<Float>,
) {
    // The middle row uses weight, so this column has to receive a bounded height from its parent.
    Column(modifier = Modifier.padding(horizontal = 22.dp)) {
        // 标题栏 + 关闭
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the title block take the width left over after the fixed 38dp
            // button.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "人声分离",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    text = "向左转偏伴奏 · 向右转偏人声",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // The clickable surface is 38dp with the close label and Button role, so the icon
            // inside passes null as its content description to avoid announcing the button twice.
            Surface(
                modifier = Modifier.size(38.dp).N(
                    style = ClickStyle.ICON,
                    role = Role.Button,
                    description = "关闭",
                    onClick = onClose,
                ),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.surfaceContainerHighest,
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                }
            }
        }

        // 左:伴奏 · 中:转盘 · 右:人声
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The labels are rotated by -90 and 90 degrees so they read along the sides of the
            // dial.
            LabeledPercentText(
                label = "伴奏",
                percent = accompaniment,
                accentColor = MaterialTheme.colorScheme.primary,
                rotationDegrees = -90f,
            )
            // The box takes all the width left between the two labels and centers the dial in it.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                // Every change writes straight to dial.value, and that write is what recomposes
                // the caller with a new position.
                RotateHintSlider(
                    progress = dial.value,
                    onProgressChange = { dial.value = it },
                )
            }
            LabeledPercentText(
                label = "人声",
                percent = vocal,
                accentColor = MaterialTheme.colorScheme.tertiary,
                rotationDegrees = 90f,
            )
        }

        // "XX%  /  YY%"
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fraction is truncated, not rounded, so 0.456 shows as 45%.
            Text(
                text = "${(accompaniment * 100).toInt()}%",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.headlineMedium,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The vocal share is truncated the same way and shown smaller after a slash, so the
            // accompaniment figure stays the prominent one.
            Text(
                text = "/  ${(vocal * 100).toInt()}%",
                color = MaterialTheme.colorScheme.tertiary,
                style = MaterialTheme.typography.titleMedium,
            )
        }

        Spacer(modifier = Modifier.height(4.dp))
        // The hint says changes apply while turning, the centered position is the original sound,
        // and the ratio stays after closing.
        Text(
            text = "转动即时生效 · 齿轮居中即为原声 · 关闭后保持当前比例",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall,
        )
        // The bottom spacer keeps the hint off the panel edge.
        Spacer(modifier = Modifier.height(18.dp))
    }
}

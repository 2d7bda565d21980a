package com.jl.music.library.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Centred box showing a progress spinner while [downloading] is set, otherwise the 立即更新 label. */
@Composable
fun UpdateNowButtonContent(downloading: Boolean) {
    Box(contentAlignment = Alignment.Center) {
        // The spinner and the 立即更新 label share one colour, onPrimary of the scheme.
        if (downloading) {
            CircularProgressIndicator(Modifier.size(18.dp), color = MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
        } else {
            Text("立即更新", color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelLarge)
        }
    }
}

/*
 * Composables that show a user's avatar and let the user replace it. AvatarImage draws either a
 * remote image, whose path is resolved through AegisAccount.absoluteUrl, or a fallback initial or
 * icon. AvatarWithEditAction wraps it in a clickable circle with an upload overlay and keeps a
 * local flag that opens AvatarEditDialog. Confirming in the dialog closes it and calls
 * onChangeAvatarClick, which a caller can pair with the launcher returned by rememberImagePicker.
 * The caller's isUploading flag drives both the overlay and the dialog's saving state.
 */
package com.jl.music.library.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.jl.music.lrh.compose.springClickable
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.platform.data.AegisAccount
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Close

/**
 * Draws only the content; the caller supplies the circular shape and background, as both callers
 * here do with a CircleShape Surface. The size parameter only scales the fallback icon. A remote
 * image fills its parent and is cropped to it.
 */
@Composable
fun AvatarImage(
    avatar: String,
    fallback: String,
    size: Float,
) {
    // isNotBlank sends empty and whitespace-only avatar strings to the fallback instead of loading
    // them.
    if (avatar.isNotBlank()) {
        AsyncImage(
            model = AegisAccount.absoluteUrl(avatar),
            contentDescription = "头像",
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
    } else {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // Worked example: fallback "  bob " trims to "bob", takes "b" and uppercases it to
            // "B". A fallback that is empty or all whitespace yields "", which selects the icon
            // below.
            val initial = fallback.trim().take(1).uppercase()
            if (initial.isNotBlank()) {
                Text(
                    text = initial,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
            } else {
                Icon(
                    Icons.Default.AccountCircle,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onPrimaryContainer,
                    modifier = Modifier.size((size * 0.5f).dp),
                )
            }
        }
    }
}

/**
 * 头像全屏预览弹窗，底部按钮用于更换头像。
 */
@Composable
fun AvatarEditDialog(
    previewUrl: String,
    currentName: String,
    isSaving: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // usePlatformDefaultWidth = false lets the content span the whole window rather than the
    // platform's default dialog width. The safeDrawing insets keep the close button and the
    // preview clear of system bars and cutouts.
    androidx.compose.ui.window.Dialog(
        onDismissRequest = onDismiss,
        properties = androidx.compose.ui.window.DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xF01A1A1E))
                .windowInsetsPadding(WindowInsets.safeDrawing),
        ) {
            // A 40.dp circular close target in the top-end corner; it calls the same onDismiss as
            // a back press or an outside tap.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(12.dp)
                    .size(40.dp)
                    .clip(CircleShape)
                    .springClickable(
                        preset = SpringPreset.ICON,
                        role = Role.Button,
                        label = "关闭",
                        onClick = { onDismiss() },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.Default.Close,
                    contentDescription = "关闭",
                    tint = Color.White.copy(alpha = 0.9f),
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 28.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Surface(
                    modifier = Modifier
                        .size(240.dp),
                    shape = CircleShape,
                    color = Color(0xFF2C2C31),
                ) {
                    // Reuses AvatarImage at 240, so a missing preview shows the initial or a
                    // 120.dp icon.
                    AvatarImage(
                        avatar = previewUrl,
                        fallback = currentName,
                        size = 240f,
                    )
                }

                Spacer(Modifier.height(36.dp))

                // The button is disabled while isSaving is true, and the onClick guard below
                // checks the same flag, so onConfirm does not fire during a save.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .springClickable(
                            enabled = !isSaving,
                            preset = SpringPreset.BUTTON,
                            role = Role.Button,
                            label = "更换头像",
                            onClick = {
                                if (!isSaving) {
                                    onConfirm()
                                }
                            },
                        ),
                    shape = RoundedCornerShape(28.dp),
                    color = MaterialTheme.colorScheme.primary,
                ) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // While saving, a spinner tinted with the button's content color and a
                        // saving label replace the change label.
                        if (isSaving) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                strokeWidth = 2.5.dp,
                                color = LocalContentColor.current,
                            )
                            Spacer(Modifier.width(10.dp))
                            Text("保存中…", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                        } else {
                            Text("更换头像", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                        }
                    }
                }
            }
        }
    }
}

/** 头像；传入 [onChangeAvatarClick] 时点击头像展示编辑弹窗，否则点击调用 [onAvatarClick]。 */
@Composable
fun AvatarWithEditAction(
    avatar: String,
    fallback: String,
    size: Float,
    modifier: Modifier = Modifier,
    isUploading: Boolean = false,
    onAvatarClick: (() -> Unit)? = null,
    onChangeAvatarClick: (() -> Unit)?,
) {
    // remember keeps the flag across recompositions but not across configuration changes or
    // process death, because it is not rememberSaveable.
    var showEditDialog by remember { mutableStateOf(false) }
    // With neither callback, no click modifier is attached, so the avatar has no button role,
    // label or press animation.
    val isClickable = onChangeAvatarClick != null || onAvatarClick != null
    Box(
        modifier = modifier
            .size(size.dp),
        contentAlignment = Alignment.Center,
    ) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (isClickable) {
                        Modifier.springClickable(
                            preset = SpringPreset.ICON,
                            role = Role.Button,
                            label = when {
                                isUploading -> "正在上传头像"
                                onChangeAvatarClick != null -> "查看并更换头像"
                                else -> "头像"
                            },
                            onClick = {
                                if (!isUploading) {
                                    // When both callbacks are given, onChangeAvatarClick wins and
                                    // onAvatarClick is never called.
                                    if (onChangeAvatarClick != null) {
                                        showEditDialog = true
                                    } else {
                                        onAvatarClick?.invoke()
                                    }
                                }
                            },
                        )
                    } else Modifier,
                ),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.primaryContainer,
        ) {
            AvatarImage(avatar = avatar, fallback = fallback, size = size)
        }
        // Declared after the Surface, so it draws on top of it, clipped to the same circle. The
        // spinner is 0.32 of the size; for a 100 avatar that is 32.dp.
        if (isUploading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.35f)),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size((size * 0.32f).dp),
                    strokeWidth = 2.dp,
                    color = Color.White,
                )
            }
        }
    }

    // If onChangeAvatarClick becomes null while the flag is true, the dialog disappears without clearing
    // the flag. It reappears once a callback is passed again.
    if (showEditDialog && onChangeAvatarClick != null) {
        // Taps are ignored while uploading, so this dialog cannot be opened mid-upload. Its saving
        // state shows only if an upload starts while it is already open. onConfirm clears the flag
        // before calling the callback, so the dialog closes at once.
        AvatarEditDialog(
            previewUrl = avatar,
            currentName = fallback,
            isSaving = isUploading,
            onDismiss = { showEditDialog = false },
            onConfirm = {
                showEditDialog = false
                onChangeAvatarClick()
            },
        )
    }
}

/**
 * Returns a function that opens the system photo picker limited to images. A cancelled pick yields
 * a null Uri, and onPicked is then not called. The returned lambda is remembered against the
 * launcher and the context, so callers keep the same instance across recompositions.
 */
@Composable
fun rememberImagePicker(onPicked: (Uri) -> Unit): () -> Unit {
    // The context is used only as a key for remember, so a new lambda is created when it changes.
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let(onPicked)
    }
    return remember(launcher, context) {
        {
            launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }
}

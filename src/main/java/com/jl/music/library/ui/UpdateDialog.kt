/*
 * Shows an update prompt over the whole screen once the app's update check reports a newer
 * release, and downloads that release on request. UpdateDialog keeps the state: the found release
 * (null hides everything), a downloading flag, and a percent that starts at -1. It passes that
 * state to UpdateDialogContent, which only draws and calls back. Confirming starts an
 * UpdateDownloader on a new thread, whose callbacks write the flag and percent back into the same
 * state. A forced release ignores every dismiss.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import com.jl.music.app.PickerCallback
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.lrh.utils.UpdateDownloader
import com.jl.music.platform.data.AppUpdate

/** Fills [info] with the result of the check the app started (null: no newer release, or no answer). */
suspend fun loadUpdateInfo(info: MutableState<AppUpdate.UpdateInfo?>, downloading: MutableState<Boolean>, context: Context) {
    // Suspends until the pending check completes; if await throws, the exception propagates and
    // info keeps its old value.
    info.value = AppUpdate.pendingCheck(context).await()
}

/** The update check's dialog, over the whole screen; nothing while there is no newer release. */
@Composable
fun UpdateDialog() {
    // The download thread and the toasts get the application context, not the activity, so they
    // don't keep the screen alive.
    val context = LocalContext.current.applicationContext
    val info = remember { mutableStateOf<AppUpdate.UpdateInfo?>(null) }
    val downloading = remember { mutableStateOf(false) }
    // -1 means no download has started yet; UpdateDialogContent hides the progress bar while it is
    // negative.
    val progress = remember { mutableIntStateOf(-1) }
    // Keyed on Unit, so the effect runs once when the dialog enters composition and is not
    // restarted by recompositions.
    LaunchedEffect(Unit) { UpdateCheckEffect(info, downloading, context) }
    // While no release is known nothing is composed, not even the BackHandler, so back presses go
    // to the screen underneath.
    val update = info.value ?: return
    // A forced update stays: only a non-forced one is dismissed (back, the scrim, 稍后再说).
    val onDismiss = { if (!update.forced) info.value = null }
    // The handler is always enabled, so on a forced update back is consumed and does nothing.
    BackHandler(onBack = onDismiss)
    UpdateDialogContent(update, downloading.value, progress.intValue, onConfirm = {
        if (!downloading.value) {
            downloading.value = true
            // Setting 0 shows the bar right away at 0%, before the first progress callback
            // arrives.
            progress.intValue = 0
            // For versionName 2.3.1 the file is jialing-music-2.3.1.apk. The first callback clears
            // the flag and toasts its text, which allows a new tap; the second stores the reported
            // percent.
            Thread(UpdateDownloader(context, "jialing-music-${update.versionName}.apk", update.apkUrl, update.apkSize,
                { downloading.value = false; SplashToast.showToast(context, it) },
                { progress.intValue = it },
                PickerCallback(downloading, context))).start()
        }
    }, onDismiss = onDismiss)
}

/** Title, version and notes of [info]; [progress] in percent once a download started (-1 before). */
@Composable
fun UpdateDialogContent(info: AppUpdate.UpdateInfo, downloading: Boolean, progress: Int, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // A 45% black scrim; a tap on it dismisses the dialog with no ripple.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.45f))
        .clickable(interactionSource = null, indication = null, onClick = onDismiss), contentAlignment = Alignment.Center) {
        Surface(Modifier.padding(32.dp).widthIn(max = 420.dp), shape = RoundedCornerShape(20.dp)) {
            Column(Modifier.padding(20.dp)) {
                Text(info.title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
                Text("版本 ${info.versionName}", style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
                // Notes are parsed from HTML, capped at 240dp high, and scroll past that.
                Text(AnnotatedString.fromHtml(info.notesHtml),
                    Modifier.padding(vertical = 12.dp).heightIn(max = 240.dp).verticalScroll(rememberScrollState()),
                    style = MaterialTheme.typography.bodyMedium)
                if (progress >= 0) {
                    // Percent maps to the indicator's 0..1 range, e.g. 37 becomes 0.37.
                    LinearProgressIndicator(progress = { progress / 100f }, Modifier.fillMaxWidth())
                    Text("$progress%", Modifier.padding(vertical = 4.dp), style = MaterialTheme.typography.bodySmall)
                }
                // A forced update shows the warning and, below, no 稍后再说 button.
                if (info.forced) updateRequiredLambda()
                Button(onClick = onConfirm, Modifier.fillMaxWidth()) { UpdateNowButtonContent(downloading) }
                if (!info.forced) TextButton(onClick = onDismiss, Modifier.fillMaxWidth()) { laterReminderLambda() }
            }
        }
    }
}

/*
 * Defines two composable lambdas for the update dialog. One is a padded, error-coloured notice
 * that the update is required. The other is the centred, primary-coloured label for the "later"
 * button.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 必要更新的提示文字
 */
internal val updateRequiredLambda = @Composable { Text("本次为必要更新，更新后才能继续使用",
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodyMedium) }

/**
 * “稍后再说”按钮的内容
 */
internal val laterReminderLambda = @Composable {
    // The Box centres the label within whatever space the enclosing button gives it.
    Box(contentAlignment = Alignment.Center) {
                Text("稍后再说",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge)
            }
}

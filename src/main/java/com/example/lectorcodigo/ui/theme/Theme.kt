/*
 * Wraps content in a Material 3 dark color scheme whose only change from the defaults is a fixed
 * primary color.
 */
package com.example.lectorcodigo.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun LectorCodigoTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = darkColorScheme(primary = Color(0xFFFF6D00)), content = content)
}

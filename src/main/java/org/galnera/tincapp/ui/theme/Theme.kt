/*
 * The app's colours and Material theme.
 */
package org.galnera.tincapp.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val Primary = Color(0xFF1B5E20)
val Separator = Color(0xFFBDBDBD)
/**
 * Used as the label colour of NodeInfoRow.
 */
val TextAccent = Color(0xFF2E7D32)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Only the primary colour is overridden. Every other role keeps the light scheme's defaults,
    // and no dark scheme is chosen.
    MaterialTheme(colorScheme = lightColorScheme(primary = Primary), content = content)
}

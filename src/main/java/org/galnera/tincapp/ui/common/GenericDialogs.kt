/*
 * The app's actions menu and the texts of the common dialogs in AppHeader.kt.
 */
package org.galnera.tincapp.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import org.galnera.tincapp.R

/** What the items of the actions menu do. */
data class AppActions(val onAbout: () -> Unit)

@Composable
fun AppActionsIcon(tint: Color) {
    /**
     * The three-dot icon, with a content description for screen readers and a caller-given tint to
     * match the header.
     */
    Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.menu_actions), tint = tint)
}

@Composable
fun AppActionsItems(actions: AppActions, expanded: Boolean) {
    // The item is disabled while the menu is not expanded, so it cannot fire on a closed menu.
    DropdownMenuItem(
        text = { Text(stringResource(R.string.menu_about)) },
        onClick = actions.onAbout,
        enabled = expanded,
    )
}

/**
 * Each of these composables only wraps one string resource in Text, so dialogs can take their
 * titles and labels as composable slots.
 */
@Composable
fun WarningDialogTitle() = Text(stringResource(R.string.warning_dialog_title))

@Composable
fun CrashDialogTitle() = Text(stringResource(R.string.crash_dialog_title))

/**
 * Close is the confirm label of the crash dialog, restart its dismiss label.
 */
@Composable
fun CrashDialogConfirmLabel() = Text(stringResource(R.string.crash_dialog_close_action))

@Composable
fun CrashDialogDismissLabel() = Text(stringResource(R.string.crash_dialog_restart_action))

@Composable
fun AboutDialogTitle() = Text(stringResource(R.string.about_dialog_title))

@Composable
fun AboutDialogText() = Text(stringResource(R.string.about_dialog_text))

/**
 * For the about box, close confirms and the website action dismisses; MainActivity's AboutDialog
 * uses onConfirm to open the website.
 */
@Composable
fun AboutDialogConfirmLabel() = Text(stringResource(R.string.about_dialog_close_action))

@Composable
fun AboutDialogDismissLabel() = Text(stringResource(R.string.about_dialog_website_action))

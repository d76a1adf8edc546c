/*
 * Shared Compose building blocks for the app's screens: alert dialogs for warnings, errors,
 * crashes and the about box, a progress dialog, a header showing the app name and VPN connection
 * status, an actions dropdown, an auto-focus modifier, section titles and dividers. The
 * composables are stateless apart from the menu's expanded flag and the remembered focus
 * requester. What confirming, cancelling or dismissing does is left to the callbacks the caller
 * passes in. Closing a dialog means the caller stops composing it.
 */
package org.galnera.tincapp.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.res.stringResource
import org.galnera.tincapp.R
import org.galnera.tincapp.repository.VpnRepository.VpnState
import org.galnera.tincapp.repository.VpnRepository.VpnState.Connected
import org.galnera.tincapp.ui.theme.Separator
import org.galnera.tincapp.ui.theme.TextAccent

@Composable
fun WarningDialog(
    message: String?,
    detail: String?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: (String?) -> Unit,
) {
    // A back press or outside tap only calls onDismiss. The "no" button calls onCancel with detail
    // before onDismiss. The "yes" button calls only onConfirm, so the caller must hide the dialog
    // from there.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(R.string.alert_yes))
            }
        },
        dismissButton = {
            TextButton(onClick = {
                onCancel(detail)
                onDismiss()
            }) {
                Text(text = stringResource(R.string.alert_no))
            }
        },
        title = { WarningDialogTitle() },
        text = { Text(text = message.orEmpty()) },
    )
}

@Composable
fun ErrorDialog(
    message: String?,
    title: String?,
    confirmLabel: String?,
    dismissLabel: String?,
    dismissible: Boolean,
    onConfirm: () -> Unit,
    onDismissRequest: (Boolean) -> Unit,
    onDismissed: ((Boolean) -> Unit)?,
    onCancel: (() -> Unit)?,
) {
    // A back press or outside tap runs onConfirm alone, skipping onDismissRequest and onCancel.
    // The extra button appears only when both dismissLabel and onDismissed are non-null, and it
    // forwards the dismissible flag.
    AlertDialog(
        onDismissRequest = onConfirm,
        confirmButton = {
            if (dismissLabel != null && onDismissed != null) {
                TextButton(onClick = { onDismissed(dismissible) }) {
                    Text(text = dismissLabel)
                }
            }
            TextButton(onClick = {
                onDismissRequest(dismissible)
                onCancel?.invoke()
                onConfirm()
            }) {
                // A null confirmLabel still shows a button, with empty text.
                Text(text = confirmLabel.orEmpty())
            }
        },
        title = { Text(text = title.orEmpty()) },
        text = { Text(text = message.orEmpty()) },
    )
}

@Composable
fun Modifier.autoFocus(): Modifier {
    // Remembering keeps one FocusRequester across recompositions, so the effect keyed on it runs
    // once per entry into composition.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // The effect runs after composition has attached the requester through the returned modifier.
    // When no keyboard controller is available, focus is still requested but no keyboard is shown.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // Chaining with then keeps whatever modifiers the caller placed before this call.
    return then(Modifier.focusRequester(focusRequester))
}

@Composable
fun ProgressDialog(text: String) {
    // The empty lambda ignores back presses and outside taps, so only the caller can remove the
    // dialog.
    Dialog(onDismissRequest = {}) {
        Text(text)
    }
}

@Composable
fun AppStatusHeader(state: VpnState) {
    Column(horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(R.string.app_name),
            style = MaterialTheme.typography.titleLarge,
        )

        // The type check smart-casts state, so netName is readable. For example, Connected with
        // netName "home" fills the format string with "home". Every other state shows the
        // disconnected text.
        val subtitle = if (state is Connected) {
            LocalResources.current.getString(
                R.string.status_activity_state_connected_to_format,
                state.netName
            )
        } else {
            stringResource(R.string.status_activity_state_disconnected)
        }

        Text(
            text = subtitle,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
fun AppActionsMenu(actions: AppActions, tint: Color = Color.White) {
    // The flag survives recompositions but resets to closed when the menu leaves composition.
    var expanded by remember { mutableStateOf(false) }

    Box(contentAlignment = Alignment.TopStart) {
        // Tapping the icon while the menu is open closes it again.
        IconButton(onClick = { expanded = !expanded }) {
            AppActionsIcon(tint)
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // The current expanded value is passed on, so the items can depend on whether the menu
            // is open.
            AppActionsItems(actions, expanded)
        }
    }
}

@Composable
fun CrashDialog(message: String?, onDismiss: () -> Unit, onRestart: () -> Unit) {
    // The confirm-slot button shares onDismiss with a back press or outside tap. Only the
    // dismiss-slot button triggers onRestart.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                CrashDialogConfirmLabel()
            }
        },
        dismissButton = {
            TextButton(onClick = onRestart) {
                CrashDialogDismissLabel()
            }
        },
        title = { CrashDialogTitle() },
        text = { Text(text = message.orEmpty()) },
    )
}

@Composable
fun AboutDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // The confirm-slot button calls onDismiss, the same as an outside tap. The dismiss-slot button
    // calls onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                AboutDialogConfirmLabel()
            }
        },
        dismissButton = {
            TextButton(onClick = onConfirm) {
                AboutDialogDismissLabel()
            }
        },
        title = { AboutDialogTitle() },
        text = { AboutDialogText() },
    )
}

@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
        color = TextAccent,
        style = MaterialTheme.typography.titleMedium,
    )
}

@Composable
fun MenuDivider(modifier: Modifier = Modifier) {
    // The 8dp padding applies on every side of the 1dp line.
    HorizontalDivider(
        modifier = modifier.padding(8.dp),
        thickness = 1.dp,
        color = Separator,
    )
}

/*
 * Compose dialogs that gather input for network configuration actions and pass it to a
 * ConfigureViewModel: deleting a network, generating a configuration, joining through a discovery
 * URL, and adding or removing a private-key password. The input dialogs keep their field values in
 * remembered state, enable the confirm button only when those values pass a local check, and call
 * one model method on confirm. Every dialog also composes ConfigureToolsState with the same model
 * and close callback, so the model's uiState controls what happens next: a progress dialog while
 * loading, an alert until dismissError, and on Success a toast followed by closeDialog. Cancel and
 * outside dismissal call closeDialog directly without touching the model.
 */
package org.galnera.tincapp.ui.netlist.configure

import android.widget.Toast

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions

import org.galnera.tincapp.R
import org.galnera.tincapp.ui.common.ProgressDialog

// Shows the progress, errors and completion of the configuration actions run by the model.
@Composable
fun ConfigureToolsState(model: ConfigureViewModel, closeDialog: () -> Unit) {
    // Collecting the model's state here recomposes this function whenever the model publishes a
    // new state, so progress, error and success follow each action with no polling.
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current
    // Branching on the lambda parameter instead of uiState is required because a delegated
    // property cannot be smart cast, while the local it can be narrowed to each subtype to reach
    // its fields.
    uiState.let {
        when (it) {
            is ConfigureUiState.Loading -> {
                ProgressDialog(stringResource(it.messageResId))
            }

            is ConfigureUiState.Error -> {
                // A literal message takes priority, then a string resource, then the generic text.
                // For example, a state with a null message and a resource id shows that resource,
                // and a state with both null shows generic_error_unknown.
                val message = it.message ?: it.messageResId?.let { stringResource(it) }
                ?: stringResource(R.string.generic_error_unknown)
                AlertDialog(
                    onDismissRequest = model::dismissError,
                    confirmButton = { TextButton(onClick = model::dismissError) { Text(stringResource(R.string.common_ok_action)) } },
                    title = { Icon(Icons.Default.Warning, contentDescription = null) },
                    text = { Text(message) }
                )
            }

            is ConfigureUiState.Success -> {
                // The effect is keyed on the Success value, so the toast and close run once for
                // each distinct success and are not repeated when the dialog recomposes with the
                // same state.
                LaunchedEffect(it) {
                    Toast.makeText(
                        context,
                        it.message ?: it.messageResId?.let { context.getString(it) }
                        ?: context.getString(R.string.generic_action_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Closing happens only after the toast is shown, so a successful action both
                    // confirms itself and removes the dialog that started it.
                    closeDialog()
                }
            }

            else -> Unit
        }
    }
}

/**
 * Asks for confirmation before deleting a network, and on confirmation hands the deletion to the
 * model instead of closing at once.
 */
@Composable
fun DeleteNetworkDialog(
    network: String,
    model: ConfigureViewModel,
    closeDialog: () -> Unit,
) {
    // The confirm button does not close this dialog. It stays open until ConfigureToolsState sees
    // Success and calls closeDialog, or until the user cancels.
    ConfigureToolsState(model = model, closeDialog = closeDialog)
    AlertDialog(
        onDismissRequest = closeDialog,
        confirmButton = {
            TextButton(onClick = {
                model.deleteNetwork(
                    network
                )
            }) { Text(stringResource(R.string.common_delete_action)) }
        },
        dismissButton = { TextButton(onClick = closeDialog) { Text(stringResource(R.string.common_cancel_action)) } },
        title = { Icon(Icons.Default.Delete, contentDescription = null) },
        text = { Text(stringResource(R.string.configure_tools_delete_network_title, network)) }
    )
}

@Composable
fun GenerateConfigDialog(
    model: ConfigureViewModel,
    closeDialog: () -> Unit,
) {
    // These values survive recomposition but are reset once the dialog leaves composition, so
    // reopening it starts with empty fields.
    var network by remember { mutableStateOf("") }
    var address by remember { mutableStateOf("") }
    // isNotBlank rejects whitespace-only input. For example, a network of "net" with an address of
    // "  " keeps the button disabled.
    val validFields = network.isNotBlank() && address.isNotBlank()
    // The trailing Unit makes the lambda's type () -> Unit whatever generateConfig returns, so it
    // can be passed straight to onClick and reused for the keyboard action.
    val generate = { model.generateConfig(network, address); Unit }

    ConfigureToolsState(model = model, closeDialog = closeDialog)
    AlertDialog(
        onDismissRequest = closeDialog,
        confirmButton = { TextButton(onClick = generate, enabled = validFields) { Text(stringResource(R.string.configure_tools_generate_config_title)) } },
        dismissButton = { TextButton(onClick = closeDialog) { Text(stringResource(R.string.common_cancel_action)) } },
        title = { Icon(painterResource(R.drawable.git_pull_request_24px), contentDescription = null) },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                Text(stringResource(R.string.configure_tools_gen_config_title))
                // Both fields get the same validity-gated action, so pressing done on either
                // keyboard behaves like the enabled state of the confirm button.
                NetworkField(
                    value = network,
                    onValueChange = { network = it },
                    onDone = validFields.then(generate)
                )
                AddressField(
                    value = address,
                    onValueChange = { address = it },
                    onDone = validFields.then(generate)
                )
            }
        }
    )
}

@Composable
fun JoinNetworkDialog(
    model: ConfigureViewModel,
    closeDialog: () -> Unit,
) {
    var network by remember { mutableStateOf("") }
    var discoveryUrl by remember { mutableStateOf("") }
    val validFields = network.isNotBlank() && discoveryUrl.isNotBlank()
    val join = { model.join(network, discoveryUrl); Unit }

    // The launcher is registered during composition so it already exists when the scan icon is
    // clicked. A scan that returns null contents leaves the typed URL unchanged, and a successful
    // scan overwrites it.
    val scanQrCode = rememberLauncherForActivityResult(contract = ScanContract(),
        onResult = { it.contents?.let { discoveryUrl = it } })
    // The description is resolved here because the suffix lambda passes it on as a plain string.
    val scanQrCodeActionDesc =
        stringResource(R.string.configure_tools_join_network_action_scan_qr_code_action)
    ConfigureToolsState(model = model, closeDialog = closeDialog)

    AlertDialog(
        onDismissRequest = closeDialog,
        confirmButton = { TextButton(onClick = join, enabled = validFields) { Text(stringResource(R.string.configure_tools_join_network_action)) } },
        dismissButton = { TextButton(onClick = closeDialog) { Text(stringResource(R.string.common_cancel_action)) } },
        title = { Icon(Icons.Default.Edit, contentDescription = null) },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(stringResource(R.string.configure_tools_join_network_title))
                }
                NetworkField(
                    network,
                    { network = it },
                    onDone = validFields.then(join)
                )
                DiscoveryUrlField(
                    discoveryUrl,
                    { discoveryUrl = it },
                    onDone = validFields.then(join),
                    suffix = {
                        ClickableIcon(
                            Icons.Default.QrCodeScanner, scanQrCodeActionDesc
                        ) {
                            // Limiting the scanner to QR codes keeps other barcode formats from
                            // filling the URL field.
                            scanQrCode.launch(ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE))
                        }
                    }
                )
            }
        }
    )
}

@Composable
fun LockNetworkDialog(
    network: String,
    model: ConfigureViewModel,
    closeDialog: () -> Unit,
) {
    var passwordBase by remember { mutableStateOf("") }
    var passwordConfirmationBase by remember { mutableStateOf("") }
    // The mismatch error shows only when both fields hold text. For example, "abc" and "" shows no
    // error, while "abc" and "abd" flags the confirmation field.
    val hasError = passwordBase.isNotEmpty() && passwordConfirmationBase.isNotEmpty() && passwordBase != passwordConfirmationBase
    // Confirming needs a non-empty, exactly equal pair. isNotEmpty is used here, not isNotBlank,
    // so a password made only of spaces is accepted if both fields match.
    val validPasswords =
        passwordBase.isNotEmpty() && passwordBase == passwordConfirmationBase

    // Only the first field's value goes to the model. The confirmation field exists only to be
    // compared against it.
    val setAprivateKeyPassword = { model.addLock(network, passwordBase); Unit }

    ConfigureToolsState(model = model, closeDialog = closeDialog)
    AlertDialog(
        onDismissRequest = closeDialog,
        confirmButton = {
            TextButton(
                onClick = setAprivateKeyPassword,
                enabled = validPasswords
            ) { Text(stringResource(R.string.configure_tools_encrypt_key_action)) }
        },
        dismissButton = { TextButton(onClick = closeDialog) { Text(stringResource(R.string.common_cancel_action)) } },
        title = { Icon(painterResource(R.drawable.lock_24), contentDescription = null) },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                Text(stringResource(R.string.configure_tools_encrypt_key_title, network))
                PasswordField(
                    passwordBase,
                    { passwordBase = it },
                    onDone = validPasswords.then(setAprivateKeyPassword)
                )
                // Only the confirmation field carries the error flag and message, so the user is
                // pointed at the field they are retyping.
                PasswordField(
                    passwordConfirmationBase,
                    { passwordConfirmationBase = it },
                    isError = hasError,
                    supportingText = {
                        if (hasError) Text(stringResource(R.string.unlock_err_passwords_no_match))
                    },
                    onDone = validPasswords.then(setAprivateKeyPassword)
                )
            }
        }
    )
}

@Composable
fun UnlockNetworkDialog(
    network: String,
    model: ConfigureViewModel,
    closeDialog: () -> Unit,
) {
    var passwordBase by remember { mutableStateOf("") }
    // The only local check is that the field is not empty. Whether the password is correct is left
    // to removeLock, and any Error state the model sets is shown by ConfigureToolsState.
    val validPasswords = passwordBase.isNotEmpty()
    // Wrapped to return Unit for the same reason as the other actions, so one lambda serves both
    // the button and the keyboard done action.
    val removePasswordFromNetwork = { model.removeLock(network, passwordBase); Unit }

    ConfigureToolsState(model = model, closeDialog = closeDialog)
    AlertDialog(
        onDismissRequest = closeDialog,
        confirmButton = {
            TextButton(
                onClick = removePasswordFromNetwork,
                enabled = validPasswords
            ) { Text(stringResource(R.string.configure_tools_decrypt_key_action)) }
        },
        dismissButton = { TextButton(onClick = closeDialog) { Text(stringResource(R.string.common_cancel_action)) } },
        title = { Icon(painterResource(R.drawable.no_encryption_24), contentDescription = null) },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                Text(stringResource(R.string.configure_tools_decrypt_key_title, network))
                PasswordField(
                    passwordBase,
                    { passwordBase = it },
                    onDone = validPasswords.then(removePasswordFromNetwork)
                )
            }
        }
    )
}

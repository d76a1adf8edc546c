/*
 * The network list route: the networks in the app's networks folder, each with its delete and
 * lock or unlock action, and the actions that generate or join a network. Tapping a network opens
 * it.
 */
package org.galnera.tincapp.ui.netlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.galnera.tincapp.R
import org.galnera.tincapp.context.App
import org.galnera.tincapp.ui.netlist.configure.ConfigureViewModel
import org.galnera.tincapp.ui.netlist.configure.DeleteNetworkDialog
import org.galnera.tincapp.ui.netlist.configure.GenerateConfigDialog
import org.galnera.tincapp.ui.netlist.configure.JoinNetworkDialog
import org.galnera.tincapp.ui.netlist.configure.LockNetworkDialog
import org.galnera.tincapp.ui.netlist.configure.UnlockNetworkDialog

/**
 * Which dialog is open on this route; the per-network cases carry the name of the network they act
 * on.
 */
private sealed class NetworkDialog {
    data object Generate : NetworkDialog()
    data object Join : NetworkDialog()
    data class Delete(val network: String) : NetworkDialog()
    data class Lock(val network: String) : NetworkDialog()
    data class Unlock(val network: String) : NetworkDialog()
}

@Composable
fun NetworkListScreen(model: ConfigureViewModel, openNetwork: (String) -> Unit) {
    val context = LocalContext.current
    val uiState by model.uiState.collectAsState()
    // Plain remember, so an open dialog closes when the activity is recreated.
    var dialog by remember { mutableStateOf<NetworkDialog?>(null) }
    // Read again after each action; a network is locked while its keys are stored encrypted
    val networks = remember(uiState) {
        // listFiles gives null when the networks folder does not exist yet, and orEmpty turns that
        // into an empty list. Each folder is paired with its lock flag: a folder "home" that holds
        // "hosts/home.priv.enc" at any depth gives ("home", true).
        App.networksDir(context).listFiles { file -> file.isDirectory }.orEmpty().sortedBy { it.name }
            .map { it.name to it.walk().any { file -> file.name.endsWith(".priv.enc") } }
    }

    Column {
        Row {
            TextButton(onClick = { dialog = NetworkDialog.Generate }) {
                Text(stringResource(R.string.configure_tools_generate_config_title))
            }
            TextButton(onClick = { dialog = NetworkDialog.Join }) {
                Text(stringResource(R.string.configure_tools_join_network_action))
            }
        }
        // The empty hint sits above the LazyColumn, which then has no rows.
        if (networks.isEmpty()) {
            Text(stringResource(R.string.network_list_empty), Modifier.padding(16.dp))
        }
        LazyColumn {
            // Keyed by folder name, which is unique within one folder, so rows keep their identity
            // when the list is read again.
            items(networks, key = { it.first }) { (network, locked) ->
                ListItem(
                    headlineContent = { Text(network) },
                    trailingContent = {
                        Row {
                            // A row shows exactly one of unlock or lock, chosen by whether any
                            // encrypted key file was found in its folder.
                            if (locked) {
                                IconButton(onClick = { dialog = NetworkDialog.Unlock(network) }) {
                                    Icon(
                                        painterResource(R.drawable.no_encryption_24),
                                        stringResource(R.string.configure_tools_decrypt_key_action),
                                    )
                                }
                            } else {
                                IconButton(onClick = { dialog = NetworkDialog.Lock(network) }) {
                                    Icon(painterResource(R.drawable.lock_24), stringResource(R.string.configure_tools_encrypt_key_action))
                                }
                            }
                            // Delete is offered for every network, locked or not.
                            IconButton(onClick = { dialog = NetworkDialog.Delete(network) }) {
                                Icon(Icons.Default.Delete, stringResource(R.string.common_delete_action))
                            }
                        }
                    },
                    modifier = Modifier.clickable { openNetwork(network) },
                )
            }
        }
    }

    // Clears both the open dialog and the model's last result, so the next dialog starts without
    // an old error, success or loading state.
    val closeDialog = {
        dialog = null
        model.dismissError()
    }
    // Matching on a local val lets the data-class cases be smart-cast to read the network name.
    when (val open = dialog) {
        NetworkDialog.Generate -> GenerateConfigDialog(model, closeDialog)
        NetworkDialog.Join -> JoinNetworkDialog(model, closeDialog)
        is NetworkDialog.Delete -> DeleteNetworkDialog(open.network, model, closeDialog)
        is NetworkDialog.Lock -> LockNetworkDialog(open.network, model, closeDialog)
        is NetworkDialog.Unlock -> UnlockNetworkDialog(open.network, model, closeDialog)
        // No dialog is open.
        null -> Unit
    }
}

/*
 * The launcher activity: the header with the app's name, VPN status and actions menu over the two
 * routes, NetworkList and Status, and the dialogs of the main view model and the about box.
 */
package org.galnera.tincapp.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.galnera.tincapp.R
import org.galnera.tincapp.service.TincVpnService
import org.galnera.tincapp.ui.common.AboutDialog
import org.galnera.tincapp.ui.common.AppActions
import org.galnera.tincapp.ui.common.AppActionsMenu
import org.galnera.tincapp.ui.common.AppStatusHeader
import org.galnera.tincapp.ui.common.ErrorDialog
import org.galnera.tincapp.ui.netlist.NetworkListScreen
import org.galnera.tincapp.ui.status.NodeInfoDialog
import org.galnera.tincapp.ui.status.StatusScreen
import org.galnera.tincapp.ui.status.StatusViewModel
import org.galnera.tincapp.ui.theme.AppTheme
import org.galnera.tincapp.ui.theme.Primary

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AppTheme { MainScreen() } }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MainScreen(model: MainViewModel = viewModel()) {
    val context = LocalContext.current
    val vpnState by model.vpnState.collectAsState()
    val navController = rememberNavController()
    // rememberSaveable keeps the about box open across configuration changes.
    var showAbout by rememberSaveable { mutableStateOf(false) }
    // Remembered once, so the menu gets the same actions object on every recomposition; its
    // callback only sets showAbout.
    val actions = remember { AppActions(onAbout = { showAbout = true }) }

    // Starts the VPN service for the network, then switches to the Status route so its state can
    // be followed.
    val connect = { network: String ->
        TincVpnService.start(context, network)
        navController.navigate("Status")
    }
    // The VPN needs the user's consent once; the network waits for it
    var consentFor by rememberSaveable { mutableStateOf<String?>(null) }
    val consent = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The takeIf ignores its own argument and checks the launcher result it: only RESULT_OK
        // with a waiting network connects; a refusal or no waiting network does nothing.
        consentFor?.takeIf { _ -> it.resultCode == Activity.RESULT_OK }?.let(connect)
    }
    // VpnService.prepare gives null once the user has consented, so later taps connect at once;
    // otherwise the consent screen is launched first.
    val openNetwork = { network: String ->
        val intent = VpnService.prepare(context)
        if (intent == null) connect(network) else {
            // Stored before the launch, so the result callback can find which network to connect.
            consentFor = network
            consent.launch(intent)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { AppStatusHeader(vpnState) },
                actions = { AppActionsMenu(actions) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Primary, titleContentColor = Color.White),
            )
        },
    ) { padding ->
        NavHost(navController, startDestination = "NetworkList", Modifier.padding(padding)) {
            // viewModel() here is scoped to the NetworkList back stack entry, which is where the
            // ConfigureViewModel comes from.
            composable("NetworkList") { NetworkListScreen(viewModel(), openNetwork) }
            composable("Status") {
                // A StatusViewModel scoped to the Status entry; its uiState drives both the screen
                // and the node dialog.
                val status: StatusViewModel = viewModel()
                val uiState by status.uiState.collectAsState()
                StatusScreen(uiState, status::select)
                // The node dialog shows while a node is selected, with the edges and subnets it
                // needs, and status::dismiss as its close action.
                uiState.selectedNode?.let { NodeInfoDialog(it, uiState.edges, uiState.subnets, status::dismiss) }
            }
        }
    }

    (model.activeDialog as? MainViewModel.ActiveDialog.Error)?.let {
        // Shown while the main model's active dialog is an Error; the OK button calls
        // dismissDialog.
        ErrorDialog(
            message = it.msg,
            title = it.title,
            confirmLabel = stringResource(R.string.common_ok_action),
            dismissLabel = null,
            dismissible = true,
            onConfirm = model::dismissDialog,
            onDismissRequest = {},
            onDismissed = null,
            onCancel = null,
        )
    }
    if (showAbout) {
        // Both buttons hide the box first; confirm then opens the app's website with an
        // ACTION_VIEW intent.
        AboutDialog(
            onDismiss = { showAbout = false },
            onConfirm = {
                showAbout = false
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_website_url))))
            },
        )
    }
}

/*
 * One Function4 class serves two composable bodies, and the constructor that ran decides, through
 * classId, which branch invoke takes. The same four fields hold different types in each branch, so
 * each branch casts them back before use. The network-list branch builds two view models from the
 * current ViewModelStoreOwner and gives NetworkListScreen a remembered navigation callback. The
 * pager branch turns a page index into a StatusTab and draws one of three tab bodies.
 */
package org.galnera.tincapp.ui

import androidx.compose.foundation.layout.`Arrangement$$ExternalSyntheticLambda0`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.core.os.BundleKt
import androidx.lifecycle.ViewModelKt
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlin.enums.EnumEntries
import org.galnera.tincapp.config.VpnInterfaceConfiguration
import org.galnera.tincapp.repository.VpnState
import org.galnera.tincapp.ui.common.AppActions
import org.galnera.tincapp.ui.netlist.NetworkListViewModel
import org.galnera.tincapp.ui.netlist.UnlockKeyDialogKt
import org.galnera.tincapp.ui.netlist.configure.ConfigureViewModel
import org.galnera.tincapp.ui.status.StatusScreenKt
import org.galnera.tincapp.ui.status.StatusTab
import org.galnera.tincapp.ui.status.StatusUiState
import org.slf4j.`MDC$$ExternalSyntheticBUOutline0`

// Shared body for the network list route (classId 0) and the status pager pages (classId 1).
@Suppress("UNCHECKED_CAST")
class NavGraphLambda5 : Function4<Any?, Any?, Any?, Any?, Any?> {
    val classId: Int
    /**
     * For classId 0 these hold the VpnState, the network-opening function and AppActions; for
     * classId 1 they hold the enum entries, the VpnInterfaceConfiguration and the StatusUiState.
     */
    val state: Any
    val openNetworkDetails: Any
    val appActions: Any
    val importConfig: Function1<Any?, Any?>

    constructor(entries: EnumEntries<*>, configuration: VpnInterfaceConfiguration, uiState: StatusUiState, function: Function1<Any?, Any?>) {
        classId = 1
        state = entries
        openNetworkDetails = configuration
        appActions = uiState
        importConfig = function
    }

    /**
     * For classId 1, entryOrPage is the pager index; scope and changed are not read. Returns Unit,
     * or null when no ViewModelStoreOwner exists or the tab ordinal is unknown.
     */
    override fun invoke(scope: Any?, entryOrPage: Any?, composerArg: Any?, changed: Any?): Any? {
        var unit: Unit? = Unit
        // Sentinel meaning nothing has been remembered yet at this slot.
        val policy = Composer.Companion.Empty
        when (classId) {
            0 -> {
                val vpnState = state as VpnState
                val function = openNetworkDetails as Function1<Any?, Any?>
                val actions = appActions as AppActions
                val composer = composerArg as GapComposer
                val current = LocalViewModelStoreOwner.getCurrent(composer)
                if (current != null) {
                    val viewModelCreationExtras = ViewModelKt.getViewModelCreationExtras(current)
                    val model = BundleKt.viewModel(NetworkListViewModel::class,
                            current, null, viewModelCreationExtras, composer) as NetworkListViewModel
                    val current1 = LocalViewModelStoreOwner.getCurrent(composer)
                    if (current1 != null) {
                        val viewModelCreationExtras1 = ViewModelKt.getViewModelCreationExtras(current1)
                        val configureModel = BundleKt.viewModel(ConfigureViewModel::class,
                                current1, null, viewModelCreationExtras1, composer) as ConfigureViewModel
                        // The wrapper is rebuilt only on first composition or when function
                        // changes, so NetworkListScreen keeps the same callback across
                        // recompositions; NavGraphLambda8 with classId 0 turns a network name such
                        // as home into the route networks/home.
                        val functionChanged = composer.changed(function)
                        var remembered = composer.rememberedValue()
                        if (functionChanged || remembered === policy) {
                            remembered = NavGraphLambda8(function, 0)
                            composer.updateRememberedValue(remembered)
                        }
                        val openNetwork = remembered as Function1<Any?, Any?>
                        // The let block returns the NetworkListViewModel, so the list model comes
                        // first and the ConfigureViewModel second.
                        UnlockKeyDialogKt.NetworkListScreen(configureModel.let { model }, configureModel, vpnState, importConfig, openNetwork, actions, composer,
                                0)
                        return unit
                    }
                    `MDC$$ExternalSyntheticBUOutline0`.`m$6`("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                } else {
                    `MDC$$ExternalSyntheticBUOutline0`.`m$6`("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                // Reached only after one of the two owner lookups found nothing.
                return null
            }
            else -> {
                val entries = state as EnumEntries<*>
                val configuration = openNetworkDetails as VpnInterfaceConfiguration
                val uiState = appActions as StatusUiState
                val page = entryOrPage as Int
                val composer = composerArg as GapComposer
                // The page index is looked up in the entries, and its StatusTab ordinal picks the
                // body: 0 network info, 1 graph, 2 daemon logs.
                val ordinal = (entries[page] as StatusTab).ordinal
                val function = importConfig
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            // Each branch opens a replace group with its own key and closes it
                            // with end(false), so switching tabs replaces the previous content
                            // instead of reusing its slots.
                            composer.startReplaceGroup(241801067)
                            // Logs are joined one per line, so entries a and b become a, a
                            // newline, then b.
                            StatusScreenKt.LogView(uiState.daemonLogs.joinToString("\n"), null, composer, 0)
                            composer.end(false)
                        } else {
                            // Any other ordinal gets an empty group, then m$2 is called and invoke
                            // returns null.
                            composer.startReplaceGroup(700515722)
                            composer.end(false)
                            `Arrangement$$ExternalSyntheticLambda0`.`m$2`()
                            unit = null
                        }
                    } else {
                        composer.startReplaceGroup(241554369)
                        StatusScreenKt.GraphView(uiState.nodes, uiState.edges, function, null, composer, 0)
                        composer.end(false)
                    }
                } else {
                    composer.startReplaceGroup(241201465)
                    val nodes = uiState.nodes
                    val functionChanged = composer.changed(function)
                    var remembered = composer.rememberedValue()
                    if (functionChanged || remembered === policy) {
                        // NavGraphLambda8 with classId 5 passes the tapped NodeInfo's name to
                        // function.
                        remembered = NavGraphLambda8(function, 5)
                        composer.updateRememberedValue(remembered)
                    }
                    StatusScreenKt.NetworkInfoScreen(configuration, nodes, remembered as Function1<Any?, Any?>, uiState.subnets, null,
                            composer, 0)
                    composer.end(false)
                }
                return unit
            }
        }
    }

    /**
     * The first function goes to importConfig and the second to openNetworkDetails, which branch 0
     * uses for navigation.
     */
    constructor(vpnState: VpnState, function: Function1<Any?, Any?>, function1: Function1<Any?, Any?>,
            actions: AppActions) {
        classId = 0
        state = vpnState
        importConfig = function
        openNetworkDetails = function1
        appActions = actions
    }
}

/*
 * Composes the status route: it obtains a StatusViewModel from the current ViewModelStoreOwner,
 * collects its uiState with lifecycle awareness, and passes that state with the interface
 * configuration to StatusScreen. Selecting a node goes through a remembered callback into the
 * model. A non-null selectedNode then adds NodeInfoDialog, whose dismiss callback also targets the
 * model.
 */
package org.galnera.tincapp.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.core.os.BundleKt
import androidx.lifecycle.ViewModelKt
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.`NavController$$ExternalSyntheticLambda0`
import androidx.navigation.`Navigator$$ExternalSyntheticLambda1`
import org.graphper.layout.Grid
import org.galnera.tincapp.config.VpnInterfaceConfiguration
import org.galnera.tincapp.repository.VpnRepository
import org.galnera.tincapp.ui.common.AppActions
import org.galnera.tincapp.ui.status.StatusScreenKt
import org.galnera.tincapp.ui.status.StatusUiState
import org.galnera.tincapp.ui.status.StatusViewModel
import org.slf4j.`MDC$$ExternalSyntheticBUOutline0`

// Body of the status route: status screen plus the dialog of the selected node.
@Suppress("UNCHECKED_CAST")
class NavGraphLambda6(val navigateUp: Function0<Any?>, val appActions: AppActions) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, entry: Any?, composerArg: Any?, changed: Any?): Any? {
        val function = navigateUp
        val actions = appActions
        val composer = composerArg as GapComposer
        val policy = Composer.Companion.Empty
        // Without a ViewModelStoreOwner no view model can be created, so the whole screen body is
        // skipped.
        val current = LocalViewModelStoreOwner.getCurrent(composer)
        if (current != null) {
            val viewModelCreationExtras = ViewModelKt.getViewModelCreationExtras(current)
            val model = BundleKt.viewModel(StatusViewModel::class,
                    current, null, viewModelCreationExtras, composer) as StatusViewModel
            val uiState = BundleKt.collectAsStateWithLifecycle(model.uiState, composer)
            val dataStore: Grid.GridBuilder = VpnRepository.dataStore
            // When VpnRepository has no interface configuration, one is built from seven empty
            // lists, false, null and true, so StatusScreen always receives a non-null value.
            var configuration: VpnInterfaceConfiguration? = VpnRepository._interfaceConfig
            if (configuration == null) {
                val list = emptyList<Nothing>()
                configuration = VpnInterfaceConfiguration(list, list, list, list, list, list, list, false, null,
                        true)
            }
            val value = uiState.value as StatusUiState
            // Both callbacks are remembered and rebuilt only when the model instance changes,
            // which keeps them stable across recompositions.
            val modelChanged = composer.changedInstance(model)
            var onSelect = composer.rememberedValue()
            if (modelChanged || onSelect === policy) {
                onSelect = `Navigator$$ExternalSyntheticLambda1`(model, 29)
                composer.updateRememberedValue(onSelect)
            }
            StatusScreenKt.StatusScreen(configuration, value, onSelect as Function1<Any?, Any?>, function, actions, null, composer, 0)
            val selectedNode = (uiState.value as StatusUiState).selectedNode
            // Keys differing by one keep the dialog-absent and dialog-present states in separate
            // groups; the single end(false) below closes whichever group was opened.
            if (selectedNode == null) {
                composer.startReplaceGroup(747480044)
            } else {
                composer.startReplaceGroup(747480045)
                val subnets = (uiState.value as StatusUiState).subnets
                val edges = (uiState.value as StatusUiState).edges
                val modelChanged1 = composer.changedInstance(model)
                var onDismiss = composer.rememberedValue()
                if (modelChanged1 || onDismiss === policy) {
                    onDismiss = `NavController$$ExternalSyntheticLambda0`(model, 28)
                    composer.updateRememberedValue(onDismiss)
                }
                // The dialog gets the selected node together with all subnets and edges from the
                // current state.
                StatusScreenKt.NodeInfoDialog(selectedNode, subnets, edges, onDismiss as Function0<Any?>, composer, 0)
            }
            composer.end(false)
            return Unit
        }
        `MDC$$ExternalSyntheticBUOutline0`.`m$6`("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // With no owner, m$6 receives the error message and invoke returns null instead of Unit.
        return null
    }
}

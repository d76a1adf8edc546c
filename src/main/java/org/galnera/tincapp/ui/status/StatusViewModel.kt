/*
 * Reads the connected network's nodes, edges and subnets from the daemon's control interface while
 * the VPN is connected, and keeps the node whose information is shown.
 */
package org.galnera.tincapp.ui.status

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.galnera.tincapp.context.App
import org.galnera.tincapp.control.NodeInfo
import org.galnera.tincapp.control.TincControl
import org.galnera.tincapp.repository.VpnRepository
import java.io.File
import java.io.IOException

/**
 * selectedNode is one of the entries in nodes. Each refresh swaps it for the entry with the same
 * name in the new dump, or for null once that name is no longer there.
 */
data class StatusUiState(
    val nodes: List<NodeInfo> = emptyList(),
    val edges: List<Connection> = emptyList(),
    val subnets: List<Connection> = emptyList(),
    val selectedNode: NodeInfo? = null,
)

class StatusViewModel(application: Application) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(StatusUiState())
    val uiState: StateFlow<StatusUiState> = _uiState

    init {
        viewModelScope.launch {
            // collectLatest cancels the running poll loop whenever vpnState emits again, so the
            // loop below only runs while the latest state is Connected. Nothing clears the lists
            // on a disconnect, so the last dump stays in the state.
            VpnRepository.vpnState.collectLatest { state ->
                if (state !is VpnRepository.VpnState.Connected) return@collectLatest
                // Each Connected emission gets a new control handle, aimed at that network's
                // folder under the networks directory.
                val control = TincControl(File(App.networksDir(getApplication()), state.netName))
                while (true) {
                    try {
                        // All three dumps run on the IO dispatcher. If any of them throws
                        // IOException, none is applied and the screen keeps the previous lists
                        // until the next try.
                        val (nodes, edges, subnets) = withContext(Dispatchers.IO) {
                            Triple(control.nodes(), control.edges(), control.subnets())
                        }
                        _uiState.update { ui ->
                            ui.copy(nodes, edges, subnets, ui.selectedNode?.let { nodes.find { n -> n.name == it.name } })
                        }
                    } catch (e: IOException) {
                        Log.w("StatusViewModel", "Control interface of ${state.netName} not reachable", e)
                    }
                    // The loop waits 2000 ms after every attempt, whether it worked or failed. The
                    // delay is also a suspension point, so collectLatest can cancel the loop here.
                    delay(REFRESH_MILLIS)
                }
            }
        }
    }

    /**
     * The name is looked up in the current node list; a name that is not there gives null, the
     * same result as dismiss.
     */
    fun select(nodeName: String) = _uiState.update { ui -> ui.copy(selectedNode = ui.nodes.find { it.name == nodeName }) }

    fun dismiss() = _uiState.update { it.copy(selectedNode = null) }

    companion object {
        private const val REFRESH_MILLIS = 2000L
    }
}

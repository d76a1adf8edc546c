/*
 * The VPN's state and events, set by the VPN service and read by the screens.
 */
package org.galnera.tincapp.repository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

object VpnRepository {

    /**
     * Connecting and Connected carry the network's name; Error carries the text shown to the user.
     */
    sealed class VpnState {
        data object Disconnected : VpnState()
        data class Connecting(val netName: String) : VpnState()
        data class Connected(val netName: String) : VpnState()
        data class Error(val message: String) : VpnState()
    }

    sealed class VpnEvent {
        data object Stopped : VpnEvent()
    }

    /**
     * A StateFlow drops a value equal to the current one, so setting Connected("home") twice
     * notifies collectors once.
     */
    private val _vpnState = MutableStateFlow<VpnState>(VpnState.Disconnected)
    val vpnState: StateFlow<VpnState> = _vpnState

    /**
     * tryEmit never suspends; up to 8 events wait for slow collectors, and with no collector an
     * event is not kept.
     */
    private val _events = MutableSharedFlow<VpnEvent>(extraBufferCapacity = 8)
    val events: SharedFlow<VpnEvent> = _events

    fun setState(state: VpnState) {
        _vpnState.value = state
    }

    fun emit(event: VpnEvent) {
        _events.tryEmit(event)
    }
}

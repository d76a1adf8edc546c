/*
 * Keeps the one dialog the main screen shows and fills it from three sources: a VPN state that
 * turns to Error, a failed attempt to post a notification when the VPN stops, and an error record
 * held in the notification manager's preference store. A change listener watches that store; it is
 * registered in init and removed in onCleared. checkPersistentError also runs once at start, so an
 * error saved earlier still shows. Dismissing an error dialog wipes the store.
 */
package org.galnera.tincapp.ui

import android.app.Application
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.galnera.tincapp.R
import org.galnera.tincapp.context.App
import org.galnera.tincapp.context.AppNotificationManager
import org.galnera.tincapp.repository.VpnRepository

class MainViewModel(application: Application) : AndroidViewModel(application) {

    val vpnState: StateFlow<VpnRepository.VpnState> = VpnRepository.vpnState

    /**
     * Only one dialog exists at a time, so each source replaces whatever is showing; as Compose
     * state, its readers see every change.
     */
    var activeDialog: ActiveDialog? by mutableStateOf(null)

    private val notificationManager = App.appContext.getNotificationManager()

    // Re-reads the stored error whenever the notification store changes
    private val notificationListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        checkPersistentError()
    }

    init {
        viewModelScope.launch {
            // Only Error states set the dialog; other states leave an open dialog as it is until
            // dismissDialog.
            vpnState.collect { state ->
                if (state is VpnRepository.VpnState.Error) {
                    activeDialog = ActiveDialog.Error(
                        title = getApplication<Application>().getString(R.string.vpn_service_abnormal_stop),
                        msg = state.message,
                        docTopic = "vpn-service-error",
                        proposeLogs = true,
                        configDir = null,
                    )
                }
            }
        }

        viewModelScope.launch {
            VpnRepository.events.collect { event ->
                when (event) {
                    is VpnRepository.VpnEvent.Stopped -> {
                        // If the notification cannot be posted, the catch shows the same stop as
                        // an in-app dialog, with the exception's message or a fallback string.
                        try {
                            notificationManager.create(
                                appName = getApplication<Application>().getString(R.string.app_name),
                                title = getApplication<Application>().getString(R.string.vpn_service_abnormal_stop),
                            )
                        } catch (e: Exception) {
                            Log.e("MainViewModel", "VPN error notification failed", e)
                            activeDialog = ActiveDialog.Error(
                                title = getApplication<Application>().getString(R.string.vpn_service_abnormal_stop),
                                msg = e.localizedMessage ?: getApplication<Application>().getString(R.string.vpn_notification_error),
                            )
                        }
                    }
                    else -> {}
                }
            }
        }

        // The listener is registered before the first read, so later writes to the store also
        // cause a re-read.
        notificationManager.store.registerOnSharedPreferenceChangeListener(notificationListener)
        checkPersistentError()
    }

    fun showError(
        title: String?,
        msg: String,
        docTopic: String? = null,
        proposeLogs: Boolean = false,
        configDir: String? = null,
    ) {
        activeDialog = ActiveDialog.Error(
            title = title,
            msg = msg,
            docTopic = docTopic,
            proposeLogs = proposeLogs,
            configDir = configDir,
        )
    }

    fun checkPersistentError() {
        val store = notificationManager.store
        // The record counts as present once "title" exists; title and message are then read as
        // non-null.
        val notification = if (store.contains("title")) {
            val title = store.getString("title", null)!!
            val message = store.getString("message", null)!!
            val manualLink = store.getString("manual_link", null)
            val configDir = store.getString("config_dir", null)
            val proposeLogs = store.getBoolean("propose_logs_dir", false)
            AppNotificationManager.ErrorNotification(title, message, manualLink, proposeLogs, configDir)
        } else {
            null
        }

        // With no record, activeDialog is left alone, so an emptied store never closes a dialog by
        // itself.
        notification?.let {
            activeDialog = ActiveDialog.Error(
                title = it.title,
                msg = it.message,
                docTopic = it.manualLink,
                configDir = it.configDir,
                proposeLogs = it.proposeLogs,
            )
        }
    }

    fun dismissDialog() {
        // clear() removes every key in the store, not only the error fields; the listener then
        // re-reads, finds no "title" and changes nothing.
        if (activeDialog is ActiveDialog.Error) {
            notificationManager.store.edit().clear().apply() // clear error data from preferences once dismissed
        }
        activeDialog = null
    }

    override fun onCleared() {
        // The store belongs to the app-wide notification manager, so without this the listener
        // would keep calling into a cleared view model.
        notificationManager.store.unregisterOnSharedPreferenceChangeListener(notificationListener)
    }

    sealed class ActiveDialog {
        data class Error(
            val title: String?,
            val msg: String,
            val docTopic: String? = null,
            val configDir: String? = null,
            val proposeLogs: Boolean = false,
        ) : ActiveDialog()
    }
}

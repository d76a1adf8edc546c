/*
 * Posts the notification of an abnormal VPN stop and keeps its error record in a preference store,
 * which the main screen shows as a dialog until it is dismissed.
 */
package org.galnera.tincapp.context

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import org.galnera.tincapp.R
import org.galnera.tincapp.repository.VpnRepository

/**
 * Holds the context it was built with, so each call to create can reach the preference store, the
 * system notification service and the permission check.
 */
class AppNotificationManager(private val context: Context) {

    /**
     * The fields of one stored error record; create writes the title, the message, a manual link
     * and the logs flag under their own keys, not through this class.
     */
    data class ErrorNotification(
        val title: String,
        val message: String,
        val manualLink: String?,
        val proposeLogs: Boolean,
        val configDir: String?,
    )

    /**
     * A private store named "notification"; each call to create overwrites the keys of the
     * previous error record.
     */
    val store: SharedPreferences = context.getSharedPreferences("notification", Context.MODE_PRIVATE)

    fun create(appName: String, title: String) {
        /**
         * The message of the current Error state when there is one, else the title again.
         */
        val message = (VpnRepository.vpnState.value as? VpnRepository.VpnState.Error)?.message ?: title
        /**
         * apply writes asynchronously, so the record may reach disk after the notification is
         * posted.
         */
        store.edit()
            .putString("title", title)
            .putString("message", message)
            .putString("manual_link", "vpn-service-error")
            .putBoolean("propose_logs_dir", true)
            .apply()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        /**
         * Channels exist only from Android O on; on older versions the builder's channel id is
         * ignored.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, appName, NotificationManager.IMPORTANCE_DEFAULT))
        }
        /**
         * From Android 13 on, posting needs the runtime permission; without it the record above is
         * still kept but no notification appears.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) return
        /**
         * The fixed ERROR_ID makes a new error replace the previous notification, and auto-cancel
         * removes it when tapped.
         */
        manager.notify(
            ERROR_ID,
            NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.no_encryption_24)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .build()
        )
    }

    companion object {
        private const val CHANNEL = "errors"
        private const val ERROR_ID = 1
    }
}

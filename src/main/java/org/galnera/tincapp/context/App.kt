/*
 * The application: keeps the app-wide context and the notification manager, and knows where the
 * networks' folders and the daemon's programs are.
 */
package org.galnera.tincapp.context

import android.app.Application
import android.content.Context
import java.io.File

class App : Application() {

    private val notifications by lazy { AppNotificationManager(this) }

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    fun getNotificationManager() = notifications

    companion object {
        lateinit var appContext: App
            private set

        /** The folder of each network's configuration. */
        fun networksDir(context: Context) = File(context.filesDir, "networks")

        /**
         * The folder of the tinc and tincd programs: the app's native libraries, or the folder that
         * the tincapp.binDir setting names.
         */
        fun binDir(context: Context) =
            File(System.getProperty("tincapp.binDir") ?: context.applicationInfo.nativeLibraryDir)
    }
}

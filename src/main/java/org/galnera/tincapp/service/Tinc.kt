/*
 * Runs the tinc command-line tool and starts the tincd daemon from the app's program folder.
 */
package org.galnera.tincapp.service

import android.content.Context
import org.galnera.tincapp.context.App
import java.io.File
import java.io.IOException

object Tinc {

    /** Runs `tinc ARGS` and gives its output; a failing run throws with the tool's message. */
    fun run(context: Context, vararg args: String): String {
        val process = ProcessBuilder(listOf(File(App.binDir(context), "tinc").path) + args)
            .redirectErrorStream(true)
            .start()
        val output = process.inputStream.bufferedReader().readText().trim()
        if (process.waitFor() != 0) throw IOException(output)
        return output
    }

    /** Starts `tincd -c DIR -D`, which keeps running in the foreground until it is stopped. */
    fun startDaemon(context: Context, dir: File, vararg options: String): Process =
        ProcessBuilder(listOf(File(App.binDir(context), "tincd").path, "-c", dir.path, "-D") + options)
            .redirectErrorStream(true)
            .start()
}

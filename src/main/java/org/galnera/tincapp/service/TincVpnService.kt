/*
 * The VPN service: sets up the VPN interface for a network and runs the tincd daemon on it. The
 * daemon's pid file tells that it is up; an exit that nobody asked for is an error with the
 * daemon's output.
 */
package org.galnera.tincapp.service

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.util.Log
import org.galnera.tincapp.context.App
import org.galnera.tincapp.repository.VpnRepository
import org.galnera.tincapp.repository.VpnRepository.VpnState
import java.io.File
import java.net.InetAddress
import kotlin.concurrent.thread

class TincVpnService : VpnService() {

    @Volatile
    private var daemon: Process? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val netName = intent?.getStringExtra(EXTRA_NET_NAME) ?: return START_NOT_STICKY
        stopDaemon()
        VpnRepository.setState(VpnState.Connecting(netName))
        thread { run(netName, File(App.networksDir(this), netName)) }
        return START_STICKY
    }

    override fun onDestroy() {
        if (stopDaemon()) VpnRepository.setState(VpnState.Disconnected)
        super.onDestroy()
    }

    private fun run(netName: String, dir: File) {
        val pidFile = File(dir, "pid").apply { delete() }
        val options = establish(netName, dir)?.let { listOf("-o", "DeviceType=fd", "-o", "Device=${it.detachFd()}") }
        val process = try {
            Tinc.startDaemon(this, dir, *options.orEmpty().toTypedArray())
        } catch (e: Exception) {
            return fail(e.message ?: e.toString())
        }
        daemon = process
        val output = StringBuilder()
        val reader = thread { process.inputStream.bufferedReader().forEachLine { output.appendLine(it) } }
        while (process.isAlive && !pidFile.exists()) Thread.sleep(50)
        if (process.isAlive) VpnRepository.setState(VpnState.Connected(netName))
        process.waitFor()
        reader.join()
        // A daemon that was stopped on purpose is no longer the current one
        if (daemon === process) fail(output.toString().trim())
    }

    /** The VPN interface with the addresses of this node's subnets, or none where it can't be had. */
    private fun establish(netName: String, dir: File) = try {
        val name = File(dir, "tinc.conf").readLines().first { it.startsWith("Name") }.substringAfter("=").trim()
        Builder().setSession(netName).apply {
            File(dir, "hosts/$name").readLines().filter { it.startsWith("Subnet") }.forEach {
                val subnet = it.substringAfter("=").trim().split("/")
                addAddress(InetAddress.getByName(subnet[0]), subnet.getOrNull(1)?.toInt() ?: if (":" in subnet[0]) 128 else 32)
            }
        }.establish()
    } catch (e: Exception) {
        Log.w(TAG, "No VPN interface for $netName", e)
        null
    }

    private fun fail(message: String) {
        daemon = null
        VpnRepository.setState(VpnState.Error(message))
        VpnRepository.emit(VpnRepository.VpnEvent.Stopped)
        stopSelf()
    }

    /** Stops the running daemon, if there is one. */
    private fun stopDaemon(): Boolean {
        val process = daemon ?: return false
        daemon = null
        process.destroy()
        return true
    }

    companion object {
        private const val TAG = "TincVpnService"
        const val EXTRA_NET_NAME = "netName"

        fun start(context: Context, netName: String) {
            context.startService(Intent(context, TincVpnService::class.java).putExtra(EXTRA_NET_NAME, netName))
        }
    }
}

/*
 * Reads a running daemon's nodes, edges and subnets through its control interface, whose address
 * and cookie the daemon writes to the pid file in the network's folder.
 */
package org.galnera.tincapp.control

import org.galnera.tincapp.ui.status.Connection
import java.io.File
import java.net.Socket

class TincControl(private val dir: File) {

    fun nodes() = dump(3).map { NodeInfo.parse(it) }

    /** "FROM TO HOST port PORT LOCAL port LOCALPORT OPTIONS WEIGHT" */
    fun edges() = dump(4).map { Connection(it[0], it[1], it[8], "${it[2]} port ${it[4]}") }

    /** "SUBNET OWNER" */
    fun subnets() = dump(5).map { Connection(it[1], "", "", it[0]) }

    private fun dump(type: Int): List<List<String>> {
        // pid file: "PID COOKIE HOST port PORT"
        val pid = File(dir, "pid").readText().trim().split(" ")
        Socket(pid[2], pid[4].toInt()).use { socket ->
            val reader = socket.getInputStream().bufferedReader()
            val writer = socket.getOutputStream().bufferedWriter()
            writer.write("0 ^${pid[1]} 0\n18 $type\n")
            writer.flush()
            reader.readLine() // "0 NAME VERSION"
            reader.readLine() // "4 0 PID"
            val end = "18 $type"
            return generateSequence { reader.readLine() }
                .takeWhile { it != end }
                .map { it.split(" ").drop(2) }
                .toList()
        }
    }
}

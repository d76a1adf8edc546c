/*
 * One node as the daemon's control interface lists it ("18 3 ..." lines of the node dump).
 */
package org.galnera.tincapp.control

data class NodeInfo(
    val name: String,
    val id: String,
    val address: String,
    val port: String,
    val options: Int,
    val status: Int,
    val nextHop: String,
    val via: String,
    val pMtu: Int,
    val minMtu: Int,
    val lastStateChange: Long,
    val rtt: Int,
    val inPackets: Long,
    val inBytes: Long,
    val outPackets: Long,
    val outBytes: Long,
) {
    /** The names of the status bits that are set. */
    fun statusFlags(): List<String> = STATUS_BITS.filterIndexed { bit, _ -> status ushr bit and 1 != 0 }

    companion object {
        private val STATUS_BITS = listOf(
            "active", "validkey", "waitingforkey", "visited", "reachable", "indirect", "sptps",
            "udp_confirmed", "send_locally", "udppacket", "validkey_in", "has_address", "ping_sent",
        )

        /**
         * Reads the fields after "18 3": name, id, "HOST port PORT", cipher, digest, MAC length,
         * compression, options and status in hex, next hop, via, distance, PMTU, minimum and
         * maximum MTU, last state change, RTT and the traffic counters.
         */
        fun parse(fields: List<String>) = NodeInfo(
            name = fields[0], id = fields[1], address = fields[2], port = fields[4],
            options = fields[9].toLong(16).toInt(), status = fields[10].toLong(16).toInt(),
            nextHop = fields[11], via = fields[12], pMtu = fields[14].toInt(), minMtu = fields[15].toInt(),
            lastStateChange = fields[17].toLong(), rtt = fields[18].toInt(),
            inPackets = fields[19].toLong(), inBytes = fields[20].toLong(), outPackets = fields[21].toLong(), outBytes = fields[22].toLong(),
        )
    }
}

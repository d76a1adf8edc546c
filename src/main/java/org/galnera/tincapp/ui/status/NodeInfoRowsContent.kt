/*
 * Builds one labelled NodeInfoRow of a node's details for a lazy list, picked by row index. Each
 * branch formats fields of the held NodeInfo, and rows past 7 all show the option flags decoded
 * from bits.
 */
package org.galnera.tincapp.ui.status

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.galnera.tincapp.R
import org.galnera.tincapp.control.NodeInfo
import java.util.Locale

/**
 * Single rows of the node information list, picked by index.
 * Any index past the address row shows the node options.
 */
class NodeInfoRowsContent(private val info: NodeInfo) {

    @Composable
    operator fun LazyItemScope.get(index: Int) = when (index) {
        0 -> NodeInfoRow(stringResource(R.string.status_node_info_label_node), info.name)
        // The minor protocol version is the top byte of options, shifted down and masked. For
        // example, options 0x07000000 shows 17.7.
        1 -> NodeInfoRow(stringResource(R.string.status_node_info_label_protocol), "17.${info.options ushr 24 and 0xFF}")
        2 -> NodeInfoRow(stringResource(R.string.status_node_info_label_pmtu), "${info.pMtu}")
        // Splits rtt into a whole part and a zero-padded three-digit remainder, so 1234 shows
        // 1.234 and 5 shows 0.005. Locale.US keeps the digits ASCII.
        3 -> NodeInfoRow(stringResource(R.string.status_node_info_label_rtt), "${info.rtt / 1000}.${"%03d".format(Locale.US, info.rtt % 1000)}")
        4 -> NodeInfoRow(
            label = stringResource(R.string.status_node_info_label_rx),
            value = stringResource(R.string.status_node_info_value_packets_bytes_format, info.inPackets, info.inBytes)
        )
        5 -> NodeInfoRow(
            label = stringResource(R.string.status_node_info_label_tx),
            value = stringResource(R.string.status_node_info_value_packets_bytes_format, info.outPackets, info.outBytes)
        )
        6 -> NodeInfoRow(stringResource(R.string.status_node_info_label_node_id), info.id)
        7 -> NodeInfoRow(stringResource(R.string.status_node_info_label_address), "${info.address} port ${info.port}")
        else -> NodeInfoRow(stringResource(R.string.status_node_info_label_options),
            mutableListOf<String>().run {
                // Each set low bit adds one option name on its own line. For example, options 5
                // lists indirect and pmtu_discovery, and no set bits gives an empty value.
                if (info.options and 1 != 0) add("indirect")
                if (info.options and 2 != 0) add("tcponly")
                if (info.options and 4 != 0) add("pmtu_discovery")
                if (info.options and 8 != 0) add("clamp_mss")
                joinToString(separator = "\n")
            }
        )
    }
}

/*
 * Renders either the edges of a node, one "from → to (options)" line each, or its subnet
 * addresses, one per line, as a single row. An empty list gives an empty value.
 */
package org.galnera.tincapp.ui.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.galnera.tincapp.R

/**
 * Edges row at index 0, subnets row at any other index.
 */
class NodeInfoEdgesContent(private val items: List<Connection>) {

    @Composable
    operator fun get(index: Int) = when (index) {
        0 -> {
            NodeInfoRow(stringResource(R.string.status_node_info_label_edges),
                items.joinToString(separator = "\n") { "${it.from} → ${it.to} (${it.options})" })
        }
        else -> {
            NodeInfoRow(stringResource(R.string.status_node_info_label_subnets),
                items.joinToString(separator = "\n") { it.address })
        }
    }
}

/*
 * Composes pieces of the node information dialog for one node. The index getter either fills a
 * lazy column with the detail rows, the time and reachability rows, and the edge and subnet rows,
 * or shows NodeInfoDialog instead. The other getters wrap a node list item and a box that anchors
 * a context menu.
 */
// The member that takes a library-internal type is called by no job; it compiles as is
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package org.galnera.tincapp.ui.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import org.galnera.tincapp.control.NodeInfo
import java.util.Locale

/**
 * Layout pieces of the node information dialog.
 * Index 0 shows the information list, any other index the whole dialog.
 */
class NodeInfoLayoutContent(
    private val info: NodeInfo,
    private val locale: Locale,
    private val edges: List<Connection>,
    private val subnets: List<Connection>,
    private val onDismiss: () -> Unit,
) {

    @Composable
    operator fun get(index: Int) = when (index) {
        0 -> {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                val rows = NodeInfoRowsContent(info)
                // statusFlags is read once so that the time row and the reachability row judge
                // reachability from the same list.
                val status = info.statusFlags()
                val reachable = "reachable" in status
                val timeAndReachability = NodeInfoTimeAndReachabilityContent(info, locale, status, reachable)
                // Nine rows: indices 0 to 7 are fixed fields and index 8 falls through to the
                // options row. A larger count would repeat the options row.
                repeat(9) { row -> item { with(rows) { get(row) } } }
                item { timeAndReachability[0] }
                item { timeAndReachability[1] }
                // Index 0 of NodeInfoEdgesContent renders edges and index 1 renders subnets, so
                // each list must be paired with the matching index.
                item { NodeInfoEdgesContent(edges)[0] }
                item { NodeInfoEdgesContent(subnets)[1] }
            }
        }
        else -> {
            NodeInfoDialog(info, edges, subnets, onDismiss)
        }
    }

    /**
     * Delegates to NodeListItem with the held node info.
     */
    @Composable
    operator fun get(label: String, onClick: () -> Unit, modifier: Modifier) {
        NodeListItem(info, label, onClick, modifier)
    }

    /**
     * Wraps content in a box that records its layout coordinates each time it is positioned.
     */
    @Composable
    operator fun get(
        modifier: Modifier,
        anchorCoordinates: MutableState<LayoutCoordinates>,
        content: @Composable () -> Unit,
        provider: BasicTextContextMenuProvider,
    ) {
        // The context menu is anchored on the last known position of the wrapped content
        Box(modifier.onGloballyPositioned { anchorCoordinates.value = it }, propagateMinConstraints = true) {
            content()
            // The anchor is passed as a lambda, so the coordinates are read when the menu needs
            // them rather than at composition.
            provider.ContextMenu { anchorCoordinates.value }
        }
    }
}

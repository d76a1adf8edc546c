/*
 * The status route: the daemon's nodes, and the information dialog of one node.
 */
package org.galnera.tincapp.ui.status

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.galnera.tincapp.R
import org.galnera.tincapp.control.NodeInfo
import org.galnera.tincapp.ui.theme.TextAccent
import java.util.Locale

/** An edge (from, to, options, address) or a subnet (owner in from, subnet in address). */
data class Connection(val from: String, val to: String, val options: String, val address: String)

/**
 * Each node becomes one clickable row. A tap passes only the node's name to onSelect, so the
 * receiver has to look the node up again in whatever list is current by then.
 */
@Composable
fun StatusScreen(uiState: StatusUiState, onSelect: (String) -> Unit) {
    LazyColumn {
        // Rows are keyed by name, so a row keeps its identity when each refresh replaces the list.
        // Node names must be unique, because LazyColumn throws on duplicate keys.
        items(uiState.nodes, key = { it.name }) { info ->
            NodeListItem(info, info.name, { onSelect(info.name) }, Modifier)
        }
    }
}

/**
 * The label is the headline and the node's address is the second line. The click handler is
 * appended to whatever modifier the caller passes in.
 */
@Composable
fun NodeListItem(info: NodeInfo, label: String, onClick: () -> Unit, modifier: Modifier) {
    ListItem(
        headlineContent = { Text(label) },
        supportingContent = { Text(info.address) },
        modifier = modifier.clickable(onClick = onClick),
    )
}

/**
 * Only the edges whose from is this node, and the subnets this node owns (owner kept in from), are
 * passed to the content. The OK button and a tap outside both call onDismiss.
 */
@Composable
fun NodeInfoDialog(info: NodeInfo, edges: List<Connection>, subnets: List<Connection>, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_ok_action)) } },
        title = { Text(info.name) },
        text = {
            NodeInfoLayoutContent(
                info, Locale.getDefault(), edges.filter { it.from == info.name }, subnets.filter { it.from == info.name }, onDismiss,
            )[0]
        },
    )
}

/**
 * A two-line detail row: the label in the accent colour and the smaller label style, with the
 * value below it.
 */
@Composable
fun NodeInfoRow(label: String, value: String) {
    Column {
        Text(label, color = TextAccent, style = MaterialTheme.typography.labelMedium)
        Text(value)
    }
}

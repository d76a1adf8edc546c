/*
 * Renders the last-state-change row and the reachability row for a node, using status flags and a
 * reachable flag computed by the caller. It also builds a scroll modifier that drives a text
 * field's scroller position. The reachability row walks an ordered chain of checks where the first
 * match wins. The scroll modifier clamps each delta to the scroller's range and reports only the
 * part it used.
 */
// The member that takes a library-internal type is called by no job; it compiles as is
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package org.galnera.tincapp.ui.status

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import org.galnera.tincapp.R
import org.galnera.tincapp.control.NodeInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Last state change row at index 0, reachability row at any other index.
 */
class NodeInfoTimeAndReachabilityContent(
    private val info: NodeInfo,
    private val locale: Locale,
    private val status: List<String>,
    private val reachable: Boolean,
) {

    /**
     * Index 0 gives the time row, labelled online-since or last-seen by reachability. Any other
     * index gives the reachability row.
     */
    @Suppress("SimpleDateFormat")
    @Composable
    operator fun get(index: Int) = when (index) {
        0 -> {
            NodeInfoRow(
                label = stringResource(
                    if (reachable) R.string.status_node_info_label_online_since
                    else R.string.status_node_info_label_last_seen
                ),
                value = when (info.lastStateChange) {
                    // Zero means no state change is recorded. Other values are seconds, multiplied
                    // by 1000 into the milliseconds Date expects, so 60 becomes 60000.
                    0L -> stringResource(R.string.status_node_info_value_never)
                    else -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
                        .format(Date(info.lastStateChange * 1000))
                }
            )
        }
        else -> {
            NodeInfoRow(stringResource(R.string.status_node_info_label_reachability),
                when {
                    // Branch order matters: the local node is checked before reachability, and an
                    // unreachable node never reaches the via or MTU checks.
                    info.address == "MYSELF" ->
                        stringResource(R.string.status_node_info_reachability_itself)
                    !reachable ->
                        stringResource(R.string.status_node_info_reachability_unreachable)
                    // A via of "-", or a via equal to the node's own name, means no relay, so the
                    // check falls through to the key and MTU checks.
                    info.via != "-" && info.via != info.name ->
                        stringResource(R.string.status_node_info_reachability_via_format, info.via)
                    "validkey" !in status ->
                        stringResource(R.string.status_node_info_reachability_unknown)
                    // With a valid key, a positive minMtu reports UDP. Otherwise it reports TCP
                    // when the next hop is the node itself, or forwarding through the next hop.
                    info.minMtu > 0 ->
                        stringResource(R.string.status_node_info_reachability_udp)
                    info.nextHop == info.name ->
                        stringResource(R.string.status_node_info_reachability_tcp)
                    else ->
                        stringResource(R.string.status_node_info_reachability_forwarded_format, info.nextHop)
                })
        }
    }

    @Composable
    operator fun get(
        @Suppress("UNUSED_PARAMETER") modifier: Modifier,
        scrollerPosition: TextFieldScrollerPosition,
        interactionSource: MutableInteractionSource,
        enabled: Boolean,
    ): Modifier {
        // Scrolling is reversed unless the field is horizontal in a right-to-left layout.
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        val reverseScrolling = scrollerPosition.orientation == Orientation.Vertical || !isRtl
        // For example, offset 90, maximum 100 and delta 30 clamp to 100, so 10 is consumed and
        // reported back.
        val scrollableState = rememberScrollableState { delta ->
            val newOffset = (scrollerPosition.offset + delta).coerceIn(0f, scrollerPosition.maximum)
            val consumedDelta = newOffset - scrollerPosition.offset
            scrollerPosition.offset = newOffset
            consumedDelta
        }
        // Delegates to the scrollable state but derives the can-scroll flags from the scroller
        // position, keyed so a new position rebuilds the wrapper.
        val wrappedScrollableState = remember(scrollableState, scrollerPosition) {
            object : ScrollableState by scrollableState {
                override val canScrollForward: Boolean
                    get() = scrollerPosition.offset < scrollerPosition.maximum
                override val canScrollBackward: Boolean
                    get() = scrollerPosition.offset > 0f
            }
        }
        return Modifier.scrollable(
            state = wrappedScrollableState,
            orientation = scrollerPosition.orientation,
            enabled = enabled && scrollerPosition.maximum != 0f,
            reverseDirection = reverseScrolling,
            interactionSource = interactionSource
        )
    }
}

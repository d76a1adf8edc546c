/*
 * Wraps a one-argument function and adapts its input according to classId: network names gain a
 * networks/ prefix, node info is reduced to its name, a gesture node yields its connection, and a
 * new snapshot is registered as open. Any other classId builds a WebView wired to a JavaScript
 * bridge.
 */
package org.galnera.tincapp.ui

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.GestureNode
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.node.TraversableNode
import org.galnera.tincapp.control.NodeInfo
import org.galnera.tincapp.storageprovider.BrowseFilesIntents
import org.galnera.tincapp.ui.status.TopoGraphViewJsBridge
import org.slf4j.Logger
import org.slf4j.`MDC$$ExternalSyntheticBUOutline0`

class NavGraphLambda8(val function: Function1<Any?, Any?>, val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (classId) {
            0 -> {
                val s = arg as String
                val logger: Logger = BrowseFilesIntents.logger
                // For example, s = home calls function with networks/home; classId 4 does the
                // same.
                function.invoke("networks/" + s)
                return Unit
            }
            1 -> {
                val value = arg as Long
                // Passes the Long through unchanged and returns function's result.
                return function.invoke(value)
            }
            2 -> {
                val node = arg as TraversableNode
                val result: Boolean?
                if (node is GestureNode) {
                    result = function.invoke(node.gestureConnection) as Boolean
                } else {
                    `MDC$$ExternalSyntheticBUOutline0`.`m$6`("Node is not a GestureNode instance")
                    result = null
                }
                return result
            }
            3 -> {
                val snapshot = function.invoke(arg as SnapshotIdSet) as Snapshot
                // The new snapshot's id joins openSnapshots under SnapshotKt.lock, so concurrent
                // updates to that shared set cannot interleave.
                synchronized(SnapshotKt.lock) {
                    SnapshotKt.openSnapshots = SnapshotKt.openSnapshots.set(snapshot.snapshotId)
                }
                return snapshot
            }
            4 -> {
                val s = arg as String
                val logger: Logger = BrowseFilesIntents.logger
                function.invoke("networks/" + s)
                return Unit
            }
            5 -> {
                val info = arg as NodeInfo
                function.invoke(info.name)
                return Unit
            }
            else -> {
                // Web view hosting the topology graph, reporting back through the "Android" bridge.
                val context = arg as Context
                val view = WebView(context)
                // JavaScript is enabled so the page can call the bridge; pinch zoom works, but the
                // zoom buttons stay hidden.
                view.settings.javaScriptEnabled = true
                view.settings.setSupportZoom(true)
                view.settings.builtInZoomControls = true
                view.settings.displayZoomControls = false
                view.settings.useWideViewPort = false
                view.settings.loadWithOverviewMode = true
                view.webViewClient = WebViewClient()
                // Page scripts reach function through the object exposed under the name Android.
                view.addJavascriptInterface(TopoGraphViewJsBridge(function), "Android")
                return view
            }
        }
    }
}

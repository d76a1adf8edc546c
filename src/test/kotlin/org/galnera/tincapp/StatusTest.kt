/*
 * Connects a network end to end under Robolectric. The test taps the network, grants VPN consent,
 * and builds the VPN service by hand from the intent the app started. It then reads back the
 * status list and a node's information dialog. The daemon builds its node, edge and subnet dumps
 * from the host files copied into the network, so peer and third appear while only home, this
 * node, is online. A second test removes the private key, so the daemon refuses to start.
 */
package org.galnera.tincapp

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import org.galnera.tincapp.service.Tinc
import org.galnera.tincapp.service.TincVpnService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StatusTest : AppTest() {

    /** Taps the network, gives the VPN consent and runs the VPN service that the tap starts, as Android would. */
    private fun connect(network: String) = run {
        val scenario = launch()
        compose.onNodeWithText(network).performClick()
        scenario.onActivity { activity ->
            val consent = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        }
        compose.waitForIdle()
        val intent = shadowOf(app).nextStartedService
        assertEquals(network, intent.getStringExtra(TincVpnService.EXTRA_NET_NAME))
        // Robolectric does not run started services by itself, so the service is created and given
        // one start command here. The controller is returned so that the caller can destroy the
        // service at the end.
        Robolectric.buildService(TincVpnService::class.java, intent).create().startCommand(0, 1)
    }

    /** Scrolls the node information list to a row: nine detail rows, time, reachability, edges, subnets. */
    private fun showRow(index: Int, text: String) {
        // Only the dialog's scrollable list is targeted. Scrolling to the index composes rows that
        // are off screen before their text is looked up.
        compose.onNode(hasScrollToIndexAction() and hasAnyAncestor(isDialog())).performScrollToIndex(index)
        compose.onNodeWithText(text).assertExists()
    }

    @Test
    fun connectListsNodesAndShowsNodeInfo() {
        makeNetwork("home")
        Tinc.run(app, "-c", network("home").path, "add", "ConnectTo", "peer")
        for ((name, subnet) in listOf("peer" to "10.0.0.2/32", "third" to "10.0.0.3/32"))
            // Each extra node is made as its own network, and only its host file is copied into
            // home. Home ends up with three host files and a ConnectTo peer line.
            File(makeNetwork(name, subnet), "hosts/$name").copyTo(File(network("home"), "hosts/$name"))
        val service = connect("home")
        try {
            waitForText("Connected to home")
            waitForText("peer")
            waitForText("third")
            compose.onNodeWithText("home").performClick()
            // 17.7 comes from the daemon's greeting, and MYSELF port 655 is this node's address
            // with the default port. 700000c is the options value shown both in the node's options
            // and on the edge.
            showRow(PROTOCOL, "17.7")
            showRow(ADDRESS, "MYSELF port 655")
            showRow(OPTIONS, "pmtu_discovery\nclamp_mss")
            showRow(TIME, "Online since")
            showRow(REACHABILITY, "This node")
            showRow(EDGES, "home → peer (700000c)")
            showRow(SUBNETS, "10.0.0.1/32")
            compose.onNodeWithText("OK").tap()

            // third has neither an edge nor a start time, so its rows read Never and Unreachable.
            // Its own subnet is still listed.
            compose.onNodeWithText("third").performClick()
            showRow(TIME, "Never")
            showRow(REACHABILITY, "Unreachable")
            showRow(SUBNETS, "10.0.0.3/32")
        } finally {
            service.destroy()
        }
    }

    @Test
    fun brokenConfigurationEndsInErrorAndNotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Without the private key, the daemon exits with its error message, and that failure must
        // lead to exactly one notification.
        File(makeNetwork("home"), "ed25519_key.priv").delete()
        connect("home")
        waitForText("No Ed25519 private key")
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    /**
     * Positions of rows in the node information list passed to showRow. The rows between PROTOCOL
     * and ADDRESS are not checked.
     */
    companion object {
        const val PROTOCOL = 1
        const val ADDRESS = 7
        const val OPTIONS = 8
        const val TIME = 9
        const val REACHABILITY = 10
        const val EDGES = 11
        const val SUBNETS = 12
    }
}

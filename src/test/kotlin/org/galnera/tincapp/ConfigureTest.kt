/*
 * Drives the network-configuration dialogs through Compose under Robolectric and checks what they
 * leave on disk. The tests cover generating a network, joining from a scanned or typed invitation
 * URL, deleting networks, and locking or unlocking a private key with a password. Networks are
 * made beforehand with makeNetwork, which runs the tool through Tinc.run. Each test launches the
 * activity after any such setup, so the list starts with those networks, and then compares
 * dialogs, toasts and files such as tinc.conf, hosts/NAME and ed25519_key.priv.
 */
package org.galnera.tincapp

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.zxing.client.android.Intents
import android.app.Activity
import android.content.Intent
import org.galnera.tincapp.context.App
import org.galnera.tincapp.ui.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConfigureTest : AppTest() {

    /**
     * The first Generate is the button that opens the dialog. Once the dialog is open, two nodes
     * read Generate, and onLast picks the dialog's confirm button.
     */
    private fun generate(network: String, address: String) {
        compose.onNodeWithText("Generate").performClick()
        compose.onNodeWithText("Network name").performTextInput(network)
        compose.onNodeWithText("Node address").performTextInput(address)
        compose.onAllNodesWithText("Generate").onLast().tap()
    }

    @Test
    fun generateMakesNetworkAndClosesDialog() {
        launch()
        generate("office", "10.1.0.1/24")
        waitForText("office")
        // The toast and files are checked only after the dialog's Node address field has gone,
        // which is when generation has ended.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Node address").fetchSemanticsNodes().isEmpty() }
        assertEquals("Done", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Node address").assertDoesNotExist()
        assertTrue(File(network("office"), "ed25519_key.priv").exists())
        // The address typed in the dialog ends up as a Subnet line in the new node's host file.
        assertTrue(File(network("office"), "hosts/office").readText().contains("Subnet = 10.1.0.1/24"))
    }

    @Test
    fun generateErrors() {
        makeNetwork("home")
        launch()
        compose.onNodeWithText("Generate").performClick()
        compose.onNodeWithText("Network name").performTextInput("home")
        // With a name but no address, the confirm button stays disabled, so the address has to be
        // filled before the duplicate-name error can appear.
        compose.onAllNodesWithText("Generate").onLast().assertIsNotEnabled()
        compose.onNodeWithText("Node address").performTextInput("10.0.0.2")
        compose.onAllNodesWithText("Generate").onLast().tap()
        waitForText("The network home already exists")
        compose.onNodeWithText("OK").tap()

        // The hyphen breaks the name rule of letters, digits and underscore. The failed attempt
        // must leave no folder behind.
        compose.onNodeWithText("Network name").performTextReplacement("bad-name")
        compose.onAllNodesWithText("Generate").onLast().tap()
        waitForText("Invalid Name")
        assertFalse(network("bad-name").exists())
    }

    @Test
    fun joinWithScannedInvitation() {
        val inviter = makeNetwork("alice")
        // invite keeps running until its single invitation has been fetched. So it runs as its own
        // process, and only its first output line, the URL, is read here.
        val invite = ProcessBuilder(File(App.binDir(app), "tinc").path, "-c", inviter.path, "invite", "bob").start()
        val url = invite.inputStream.bufferedReader().readLine()
        // The inviter's folder can go before the app starts, because the serving process already
        // holds the invitation text in memory.
        inviter.deleteRecursively()
        val scenario = launch()
        compose.onNodeWithText("Join").performClick()
        compose.onNodeWithText("Network name").performTextInput("work")
        compose.onNodeWithContentDescription("Scan a QR code").tap()
        // The scanner's pending startActivityForResult is answered as a successful scan, with the
        // URL under the ZXing result extra.
        scenario.onActivity { activity: MainActivity ->
            val scan = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, url))
        }
        compose.onAllNodesWithText("Join").onLast().tap()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Invitation URL").fetchSemanticsNodes().isEmpty() }
        // tinc.conf is the part of the invitation before the # line: Name is the invited node and
        // ConnectTo is the inviter. The inviter's host file is the part after that line.
        assertEquals("Name = bob\nConnectTo = alice\n", File(network("work"), "tinc.conf").readText())
        assertTrue(File(network("work"), "hosts/alice").readText().contains("Subnet = 10.0.0.1/32"))
        // Ends the invite process in case it is still waiting.
        invite.destroy()
    }

    @Test
    fun joinWithoutInvitationFails() {
        launch()
        compose.onNodeWithText("Join").performClick()
        compose.onNodeWithText("Network name").performTextInput("work")
        // Nothing is expected to answer on port 1 of the loopback address, so the fetch fails and
        // no network folder may be made.
        compose.onNodeWithText("Invitation URL").performTextInput("http://127.0.0.1:1/none")
        compose.onAllNodesWithText("Join").onLast().tap()
        waitForText("Could not fetch the invitation")
        assertFalse(network("work").exists())
    }

    @Test
    fun deleteRemovesFolderAndRow() {
        makeNetwork("home")
        makeNetwork("office")
        launch()
        // With home and office made, the second Delete icon is the office row, which the checks
        // below expect to vanish while home stays.
        compose.onAllNodesWithContentDescription("Delete")[1].performClick()
        // This tap hits the confirmation dialog's Delete button. The icons carry Delete only as a
        // content description, not as text.
        compose.onNodeWithText("Delete").tap()
        compose.waitUntil(30_000) { !network("office").exists() }
        compose.onNodeWithText("office").assertDoesNotExist()
        assertTrue(network("home").exists())

        compose.onNodeWithContentDescription("Delete").performClick()
        compose.onNodeWithText("Delete").tap()
        waitForText("No network configured")
        assertFalse(network("home").exists())
    }

    @Test
    fun lockAndUnlockKeys() {
        makeNetwork("home")
        val key = File(makeNetwork("office"), "ed25519_key.priv")
        val plain = key.readBytes()
        launch()
        // Locks the second network, office. Both password fields get the same value.
        compose.onAllNodesWithContentDescription("Lock")[1].performClick()
        compose.onAllNodesWithText("Password")[0].performTextInput("secret")
        compose.onAllNodesWithText("Password")[1].performTextInput("secret")
        compose.onAllNodesWithText("Lock").onLast().tap()
        compose.waitUntil(30_000) { !key.exists() }
        val locked = File(key.path + ".enc").readBytes()
        // The key is replaced by a .enc file whose bytes differ from the plain key, and the other
        // network's key is left untouched.
        assertNotEquals(String(plain), String(locked))
        assertTrue(File(network("home"), "ed25519_key.priv").exists())

        compose.onNodeWithContentDescription("Unlock").performClick()
        compose.onNodeWithText("Password").performTextInput("wrong")
        compose.onAllNodesWithText("Unlock").onLast().tap()
        // A wrong password neither restores the key nor changes a single byte of the .enc file.
        waitForText("Wrong password")
        assertFalse(key.exists())
        assertArrayEquals(locked, File(key.path + ".enc").readBytes())
        compose.onNodeWithText("OK").tap()

        // The unlock dialog stays open after the error dialog closes, so the same field is
        // overwritten with the right password.
        compose.onNodeWithText("Password").performTextReplacement("secret")
        compose.onAllNodesWithText("Unlock").onLast().tap()
        compose.waitUntil(30_000) { key.exists() }
        // The key comes back byte for byte, and the .enc file is removed.
        assertArrayEquals(plain, key.readBytes())
        assertFalse(File(key.path + ".enc").exists())
    }
}

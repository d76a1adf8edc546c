/*
 * Checks the main screen under Robolectric: its title, status, action menu and network list at
 * start, the About dialog and its website link, and how a VPN failure reaches the user. A failure
 * arrives either as a record already stored in the notification shared preferences at launch, or
 * as an Error state and a Stopped event pushed straight into VpnRepository. No VPN service runs in
 * these tests.
 */
package org.galnera.tincapp

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.galnera.tincapp.context.App
import org.galnera.tincapp.repository.VpnRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {

    /**
     * This preferences file holds the last error record. The tests read and write its keys title,
     * message, manual_link and propose_logs_dir.
     */
    private val store get() = app.getSharedPreferences("notification", Context.MODE_PRIVATE)

    @Test
    fun startShowsNameStatusMenuAndNetworks() {
        makeNetwork("home")
        launch()
        compose.onNodeWithText("TincApp").assertIsDisplayed()
        compose.onNodeWithText("Disconnected").assertIsDisplayed()
        compose.onNodeWithContentDescription("Actions").assertIsDisplayed()
        compose.onNodeWithText("home").assertIsDisplayed()
    }

    @Test
    fun aboutDialogClosesAndOpensWebsite() {
        launch()
        compose.onNodeWithContentDescription("Actions").performClick()
        compose.onNodeWithText("About").performClick()
        compose.onNodeWithText("Close").tap()
        compose.onNodeWithText("Website").assertDoesNotExist()

        // The menu is still open after Close, so About can be tapped again without opening Actions
        // first.
        compose.onNodeWithText("About").tap()
        compose.onNodeWithText("Website").tap()
        // Robolectric records the started activity on the application's shadow instead of opening
        // a browser. The dialog must close after the tap.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.tinc-vpn.org/", opened.dataString)
        compose.onNodeWithText("Website").assertDoesNotExist()
    }

    @Test
    fun storedErrorShowsAtStartAndDismissEmptiesStore() {
        store.edit().putString("title", "Stopped").putString("message", "daemon failed").commit()
        launch()
        compose.onNodeWithText("daemon failed").assertIsDisplayed()
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("daemon failed").assertDoesNotExist()
        // Dismissing the dialog clears the whole record, not just the message.
        assertTrue(store.all.isEmpty())
    }

    @Test
    fun errorStateShowsDialog() {
        launch()
        VpnRepository.setState(VpnRepository.VpnState.Error("tun device lost"))
        waitForText("tun device lost")
        compose.onNodeWithText("The VPN service stopped unexpectedly").assertIsDisplayed()
    }

    @Test
    fun stoppedEventPostsNotificationAndKeepsRecord() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launch()
        VpnRepository.setState(VpnRepository.VpnState.Error("exit 1"))
        // Error supplies the message. Stopped then has to lead to exactly one notification and a
        // stored record with that message, the manual link and propose_logs_dir set.
        VpnRepository.emit(VpnRepository.VpnEvent.Stopped)
        compose.waitForIdle()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        assertEquals("exit 1", store.getString("message", null))
        assertEquals("vpn-service-error", store.getString("manual_link", null))
        assertTrue(store.getBoolean("propose_logs_dir", false))
        assertFalse(App.appContext.getNotificationManager().store.all.isEmpty())
    }
}

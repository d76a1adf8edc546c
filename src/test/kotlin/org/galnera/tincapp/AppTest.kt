package org.galnera.tincapp

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.galnera.tincapp.context.App
import org.galnera.tincapp.repository.VpnRepository
import org.galnera.tincapp.service.Tinc
import org.galnera.tincapp.ui.MainActivity
import org.junit.Before
import org.junit.Rule
import java.io.File

/** The app started as the launcher starts it, with the stand-in programs of stubs/. */
abstract class AppTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun network(name: String) = File(App.networksDir(app), name)

    /** A network made with the tool, as the generate dialog makes it. */
    fun makeNetwork(name: String, subnet: String = "10.0.0.1/32"): File {
        Tinc.run(app, "-c", network(name).path, "init", name)
        Tinc.run(app, "-c", network(name).path, "add", "Subnet", subnet)
        return network(name)
    }

    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

    fun waitForText(text: String, timeout: Long = 30_000) = compose.waitUntil(timeout) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** A click by its semantics action: Robolectric injects no touch into a dialog over an open menu. */
    fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

    @Before
    fun disconnected() {
        VpnRepository.setState(VpnRepository.VpnState.Disconnected)
    }
}

package org.galnera.tincapp

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the launcher activity under Robolectric, the host here, with the networks that
 * -Dnetworks=a,b names made first. It saves what the screen shows to target/screens/start.png.
 * Run by the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        System.getProperty("networks").orEmpty().split(",").filter { it.isNotBlank() }.forEach { makeNetwork(it) }
        val scenario = launch()
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(screen))
            File("target/screens").mkdirs()
            File("target/screens/start.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Started: " + compose.onAllNodesWithText("", substring = true).fetchSemanticsNodes().size + " texts shown, screen in target/screens/start.png")
    }
}

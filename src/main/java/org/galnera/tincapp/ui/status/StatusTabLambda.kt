/*
 * Provides two small composable bodies behind one two-argument function, and classId chooses which
 * one runs. Branch 0 draws a tab's title text from its string resource. Any other value draws the
 * app status header for a UI state's VPN state. p1 is the composer and p2 its changed flags; both
 * branches skip to the group end when shouldExecute declines, and invoke returns Unit.
 */
package org.galnera.tincapp.ui.status

import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.core.os.BundleKt
import org.galnera.tincapp.ui.common.AppHeaderKt

/**
 * captured must be a StatusTab when classId is 0 and a StatusUiState otherwise; the wrong pairing
 * fails with a ClassCastException on invoke.
 */
class StatusTabLambda(val captured: Any?, val classId: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                // Tab title
                val tab = captured as StatusTab
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The title text is looked up from the tab's titleRes through the composer,
                    // and all other Text arguments are passed fixed values.
                    TextKt.Text_Nvy7gAk(
                        BundleKt.stringResource(tab.titleRes, composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val state = captured as StatusUiState
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute(1 and flags, (flags and 3) != 2)) {
                    // Only the vpnState of the captured state reaches the header.
                    AppHeaderKt.AppStatusHeader(state.vpnState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}

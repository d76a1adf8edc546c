/*
 * Composable function object that forwards each call to the NavGraph composable with its seven
 * captured values and the caller's composer.
 */
package org.galnera.tincapp.ui

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.navigation.NavHostController

import org.graphper.api.Html
import org.galnera.tincapp.repository.VpnState

/**
 * The trailing flags argument is ignored, so every call passes the same recomputed changed flags.
 */
public class NavGraphLambda4(
    private val navController: NavHostController,
    private val vpnState: VpnState,
    private val firstAction: Function0<Unit>,
    private val handler: Function2<Any?, Any?, Unit>,
    private val firstCallback: Function1<Any?, Unit>,
    private val secondCallback: Function1<Any?, Unit>,
    private val secondAction: Function0<Unit>,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as GapComposer
        // The changed flags passed on are always derived from 1, whatever the caller's flags were.
        val updateChangedFlags = Updater.updateChangedFlags(1)
        // Only p1 is used, as the composer; p2 is ignored.
        Html.NavGraph(navController, vpnState, firstAction, handler, firstCallback, secondCallback, secondAction, composer, updateChangedFlags)
    }
}

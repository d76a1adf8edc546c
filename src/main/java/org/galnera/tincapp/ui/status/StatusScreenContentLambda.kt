/*
 * Bundles twelve small two-argument callbacks into one class: classId picks the branch that invoke
 * runs, and three captured slots hold that branch's inputs. In most branches p1 is the Compose
 * composer and p2 its changed flags, and the branch either forwards the captured values to a
 * composable or emits a layout node itself. Branch 1 instead takes a scroll amount as p1, and
 * branch 8 takes a float progress. Branches that test the flags run their body only when
 * shouldExecute allows it and otherwise call skipToGroupEnd. Branches that cache a callback keep
 * it with rememberedValue and updateRememberedValue. invoke returns Unit in every branch.
 */
@file:Suppress("UNCHECKED_CAST")

package org.galnera.tincapp.ui.status

import android.content.Context
import android.view.View
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.`ScrollingLogic$nestedScrollScope$1`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.MenuKt
import androidx.compose.material3.TabKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.ComposeViewContext
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.WrappedComposition
import androidx.compose.ui.platform.`WrappedComposition$setContent$1$2$1$1`
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.`NavHostKt$NavHost$29$1$1$1`
import kotlin.ResultKt
import kotlin.enums.EnumEntries
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.galnera.tincapp.ui.common.AppHeaderKt
import org.galnera.tincapp.ui.common.`GenericDialogsKt$$ExternalSyntheticLambda15`
import org.galnera.tincapp.ui.netlist.`UnlockKeyDialogKt$$ExternalSyntheticLambda6`

/**
 * The meaning of first, second and third depends on classId, and each branch casts them to the
 * types it expects, so a mismatched constructor call fails with a ClassCastException at invoke
 * time.
 */
class StatusScreenContentLambda : (Any?, Any?) -> Any? {
    val classId: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(scope: CoroutineScope, state: SeekableTransitionState, entry: NavBackStackEntry) {
        // The slots are stored in the order branch 8 reads them: state in first, entry in second
        // and scope in third.
        classId = 8
        third = scope
        first = state
        second = entry
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These node setters and the node constructor are fetched for every branch, but only
        // branches 3 and 10 use them, because those branches build layout nodes inline.
        val setModifier = ComposeUiNode.SetModifier
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        val nodeConstructor = LayoutNode.Constructor
        // rememberedValue returns Composer.Empty for a slot that has never been written, so
        // comparing against it detects the first composition.
        val empty = Composer.Empty
        when (classId) {
            0 -> {
                // Pager tab row: one tab per status page
                val entries: Iterable<*> = first as EnumEntries<*>
                val state = second as DefaultPagerState
                val scope = third as CoroutineScope
                val composer = p1 as GapComposer
                val flags = p2 as Int
                // shouldExecute receives bit 0 of the flags and whether the low two bits differ
                // from 2; when it returns false, skipToGroupEnd keeps the group's earlier output.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    entries.forEachIndexed { index, element ->
                        val tab = element as StatusTab
                        // Only the tab whose index equals the pager's current page is marked
                        // selected, so with currentPage 2 just the third tab is selected.
                        val selected = state.currentPage == index
                        // The non-short-circuit or makes all three changed calls run on every
                        // pass, which keeps the composer's recorded comparisons in the same order;
                        // a change to the scope instance, the state or the index rebuilds the
                        // click handler.
                        val invalid = composer.changedInstance(scope) or composer.changed(state) or
                            composer.changed(index)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            // The click handler is a mode 0 StatusScreenPagerLambda, which scrolls
                            // the pager to this tab's index.
                            onClick = StatusScreenPagerLambda(index, state, scope)
                            composer.updateRememberedValue(onClick)
                        }
                        // The tab label is a mode 0 StatusTabLambda that draws the tab's title,
                        // wrapped by rememberComposableLambda under a fixed key.
                        TabKt.Tab_wqdebIU(
                            selected, onClick as () -> Unit, null, false,
                            Expect_jvmKt.rememberComposableLambda(1266591519, StatusTabLambda(tab, 0), composer),
                            0L, 0L, composer, 24576
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Nested scroll step: scrolls by the delta not yet consumed and accumulates the result
                val consumed = first as Ref.FloatRef
                val logic = second as ScrollingLogic
                val scrollScope = third as `ScrollingLogic$nestedScrollScope$1`
                val value = p1 as Float
                // Example: with 10 requested and 4 already consumed, the remaining 6 is reversed
                // if needed, turned into an offset and scrolled on the outer scope. Whatever
                // amount the scroll reports is converted back and added, so consumed becomes 10 if
                // all 6 were taken.
                val offset = logic.toOffset_tuRUvjQ(logic.reverseIfNeeded(value - consumed.element))
                val outerLogic = scrollScope.`this$0`
                val scrolled = logic.reverseIfNeeded(
                    logic.toFloat_k_4lQ0M(outerLogic.performScroll_3eAAhYA(outerLogic.outerStateScope, offset, 1))
                )
                consumed.element += scrolled
            }
            2 -> {
                val modifier = first as Modifier
                val manager = second as TextFieldSelectionManager
                val content = third as ComposableLambdaImpl
                val composer = p1 as GapComposer
                // p2 is ignored here and fixed flags go through updateChangedFlags; branches 4, 6,
                // 7 and 9 forward their slots the same way.
                BasicTextKt.CoreTextFieldRootBox(modifier, manager, content, composer, Updater.updateChangedFlags(385))
            }
            3 -> {
                val modifier = first as Modifier
                val state = second as MutableState<*>
                val content = third as ComposableLambdaImpl
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var onPositioned = composer.rememberedValue()
                    // The callback is remembered with no changed check, so the one built on first
                    // composition, with the MutableState it captured then, is kept while this
                    // group stays in the composition.
                    if (onPositioned === empty) {
                        onPositioned = `UnlockKeyDialogKt$$ExternalSyntheticLambda6`(state, 3)
                        composer.updateRememberedValue(onPositioned)
                    }
                    // The positioning callback is attached to the caller's modifier, and the
                    // result is then materialized against the current composer.
                    val positionedModifier =
                        RulerKt.onGloballyPositioned(modifier, onPositioned as (LayoutCoordinates) -> Unit)
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, positionedModifier)
                    // Emits the box node inline. A new LayoutNode is created while inserting and
                    // the existing node is reused otherwise. The measure policy, locals and key
                    // hash are set before reconcile_impl and the modifier after it; then content
                    // runs inside the node and end(true) closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, setMeasurePolicy)
                    Updater.set_impl(composer, locals, setLocals)
                    Updater.set_impl(composer, keyHash, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, setModifier)
                    content.invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val owner = first as Owner
                val handler = second as AndroidUriHandler
                val content = third as ComposableLambdaImpl
                val composer = p1 as GapComposer
                CompositionLocalsKt.ProvideCommonCompositionLocals(
                    owner, handler, content, composer,
                    Updater.updateChangedFlags(1)
                )
            }
            5 -> {
                val composition = first as WrappedComposition
                val context = second as ComposeViewContext
                val content = third as ComposableLambdaImpl
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val owner = composition.owner
                    // Two coroutine bodies are remembered, differing only in their last argument,
                    // and each is rebuilt only when the composition instance changes.
                    val changed = composer.changedInstance(composition)
                    var firstEffect = composer.rememberedValue()
                    if (changed || firstEffect === empty) {
                        firstEffect = `WrappedComposition$setContent$1$2$1$1`(composition, null, 0)
                        composer.updateRememberedValue(firstEffect)
                    }
                    // Each remembered body is handed to LaunchedEffect together with the owner
                    // taken from the composition.
                    Updater.LaunchedEffect(composer, owner, firstEffect as suspend CoroutineScope.() -> Unit)
                    val changedAgain = composer.changedInstance(composition)
                    var secondEffect = composer.rememberedValue()
                    if (changedAgain || secondEffect === empty) {
                        secondEffect = `WrappedComposition$setContent$1$2$1$1`(composition, null, 1)
                        composer.updateRememberedValue(secondEffect)
                    }
                    Updater.LaunchedEffect(composer, owner, secondEffect as suspend CoroutineScope.() -> Unit)
                    // The content is provided with composition locals only after both effects are
                    // registered.
                    context.`ProvideCompositionLocals$ui`(owner, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val factory = first as (Context) -> View
                val modifier = second as Modifier
                val update = third as (View) -> Unit
                val composer = p1 as GapComposer
                AndroidView_androidKt.AndroidView(factory, modifier, update, composer, Updater.updateChangedFlags(1))
            }
            7 -> {
                val entry = first as NavBackStackEntry
                val holder = second as SaveableStateHolder
                val content = third as ComposableLambdaImpl
                val composer = p1 as GapComposer
                ResultKt.LocalOwnersProvider(entry, holder, content, composer, Updater.updateChangedFlags(385))
            }
            8 -> {
                val scope = third as CoroutineScope
                val state = first as SeekableTransitionState
                val entry = second as NavBackStackEntry
                val progress = p1 as Float
                // The coroutine built from progress, state and entry is launched on the captured
                // scope, and invoke returns without waiting for it.
                scope.launch(
                    block = `NavHostKt$NavHost$29$1$1$1`(progress, state, entry, null) as suspend CoroutineScope.() -> Unit
                )
            }
            9 -> {
                val errorMessage = first as String
                val onDismissRequest = second as () -> Unit
                val onCopyErrorAndExitRequest = third as () -> Unit
                val composer = p1 as GapComposer
                AppHeaderKt.CrashDialog(
                    errorMessage, onDismissRequest, onCopyErrorAndExitRequest, composer,
                    Updater.updateChangedFlags(1)
                )
            }
            10 -> {
                // Dialog button row: optional action button, then the dismiss button
                val message = first as String?
                val onAction = second as Function1<*, *>
                val onDismiss = third as () -> Unit
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Builds a row measure policy and emits the row node the same way branch 3
                    // emits its box.
                    val rowPolicy = RowKt.rowMeasurePolicy(SpacerKt.Start_2, Alignment.Top, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, locals, setLocals)
                    Updater.set_impl(composer, keyHash, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, setModifier)
                    // Each branch opens a replace group with its own key, so the composer can tell
                    // on recomposition whether the action button was present; the end(false) below
                    // closes whichever group was opened.
                    if (message != null) {
                        composer.startReplaceGroup(-1945798399)
                        // The action click handler is rebuilt when onAction or message changes;
                        // the non-short-circuit or makes both changed calls run every time.
                        val invalid = composer.changed(onAction) or composer.changed(message)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = `GenericDialogsKt$$ExternalSyntheticLambda15`(onAction, message, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        MenuKt.TextButton(
                            onClick as () -> Unit, null, false, null, null, null,
                            AppHeaderKt.`_lambda$_1582883685`, composer, 805306368, 510
                        )
                    } else {
                        composer.startReplaceGroup(-1949751457)
                    }
                    composer.end(false)
                    // The dismiss button always follows the optional action button in the row, and
                    // the end(true) after it closes the row node.
                    MenuKt.TextButton(
                        onDismiss, null, false, null, null, null, AppHeaderKt.`lambda$1650763904`,
                        composer, 805306368, 510
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any classId outside 0 to 10 lands here and renders a ListBlock from a title, a
                // text and a modifier.
                val title = first as String
                val text = second as String
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                StatusScreenKt.ListBlock(title, text, modifier, composer, Updater.updateChangedFlags(1))
            }
        }
        return Unit
    }

    /**
     * Fills the same slots as the other general constructor but takes classId last; marker is
     * accepted and not stored.
     */
    constructor(first: Any?, second: Any?, third: Any?, marker: Int, classId: Int) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(classId: Int, first: Any?, second: Any?, third: Any?) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
    }
}

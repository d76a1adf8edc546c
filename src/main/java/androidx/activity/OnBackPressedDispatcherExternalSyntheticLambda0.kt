/*
 * Implements a single zero-argument function whose behavior is picked by varIndex: invoke casts
 * field to the type that index expects and runs one small action on it. The actions range from
 * building pager and text-field objects to invalidating nodes and flushing snapshot change
 * notifications. field and varIndex are set once at construction, so an instance always runs the
 * same branch. A field of the wrong type for its index fails its cast with ClassCastException
 * before any work is done. Branches run only for their side effects return Unit, and the others
 * return the value the caller asked for.
 */
package androidx.activity

import android.app.RemoteAction
import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.getDurationScale
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.AndroidEdgeEffectOverscrollFactory
import androidx.compose.foundation.CombinedClickableNode
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.ScrollableAreaNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode
import androidx.compose.foundation.text.contextmenu.modifier.collectTextContextMenuData
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.unit.Dp
import androidx.core.os.bundleOf
import androidx.core.os.lerp
import kotlinx.coroutines.CoroutineScope
import org.graphper.layout.Grid
import org.graphper.layout.dot.`QuickCoordinate$$ExternalSyntheticLambda0`

class `OnBackPressedDispatcher$$ExternalSyntheticLambda0`(
    @JvmField val field: Any,
    @JvmField val varIndex: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (varIndex) {
        0 -> {
            field as OnBackPressedDispatcher
            // Wraps the dispatcher in a new event input on every call, with no instance kept
            // between calls.
            OnBackPressedDispatcher.OnBackPressedEventInput(field)
        }
        1 -> {
            field as CoroutineScope
            // The scale is read from the scope's coroutine context, so the result follows whatever
            // context the scope was built with.
            getDurationScale(field.coroutineContext)
        }
        2 -> {
            field as SeekableTransitionState<*>
            val transition = field.transition
            // Recomputes the cached total duration from the current transition, falling back to 0
            // when the state has no transition.
            field.totalDurationNanos = transition?.totalDurationNanos ?: 0L
            Unit
        }
        3 -> {
            field as CombinedClickableNode
            // Runs the long-click handler if one is set, and reports the event as handled with
            // true either way.
            field.onLongClick?.invoke()
            true
        }
        4 -> {
            field as ScrollableAreaNode
            val factory = field.currentValueOf(LocalOverscrollFactory) as AndroidEdgeEffectOverscrollFactory?
            field.localOverscrollFactory = factory
            // The effect is built from the factory's context, density, glow color and padding;
            // with no factory in scope, both the stored factory and the effect are null.
            field.localOverscrollFactoryCreatedOverscrollEffect =
                factory?.run {
                    AndroidEdgeEffectOverscrollEffect(
                        context,
                        density,
                        glowColor,
                        glowDrawPadding
                    )
                }
            Unit
        }
        5 -> {
            field as PagerState
            // The page count is read at call time, so repeated calls follow later changes.
            field.pageCount
        }
        6 -> {
            field as Function0<Int>
            // Starts a new pager state at page 0 with zero offset, taking its page count from the
            // given function.
            DefaultPagerState(0, 0f, field)
        }
        7 -> {
            // Returns the rectangle unchanged.
            field as Rect
        }
        8 -> {
            field as SelectionRegistrarImpl
            val incrementId = field.incrementId
            // 0 is skipped, so the next id is never 0
            var id = incrementId.getAndIncrement()
            // Example: if the counter holds 0, the first read returns 0 and is discarded, and the
            // second read returns 1.
            while (id == 0L) {
                id = incrementId.getAndIncrement()
            }
            id
        }
        9 -> {
            field as LegacyTextFieldState
            // Yields the state's layout result as it stands at call time.
            field.layoutResult
        }
        10 -> {
            field as Orientation
            // New scroller position for the given orientation, starting at offset 0.
            TextFieldScrollerPosition(field, 0f)
        }
        11 -> {
            field as TextContextMenuDataProvider
            // Asks the provider for fresh menu data on each call.
            field.data()
        }
        12 -> {
            field as BasicTextContextMenuProvider.SessionImpl
            field.close()
            Unit
        }
        13 -> {
            field as RemoteAction
            // Fires the action's pending intent through the API 28 helper.
            TextClassificationHelperApi28.sendPendingIntent(field.actionIntent)
            Unit
        }
        14 -> {
            field as TextContextMenuToolbarHandlerNode
            // A detached node yields the empty menu data instead of collecting data from the node
            // tree.
            if (field.isAttached) {
                field.collectTextContextMenuData()
            } else {
                TextContextMenuData.Empty
            }
        }
        15 -> {
            field as Grid
            (field.horAxes as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
        16 -> {
            field as LegacyTextInputMethodRequest
            // Creates an input connection on the request's view with fullEditor false, which the
            // platform treats as a minimal editor without its own editable buffer.
            BaseInputConnection(field.view, /* fullEditor= */ false)
        }
        17 -> {
            field as TextAnnotatedStringNode
            // Clearing the substitution brings back the original text, so semantics, measurement
            // and drawing are all invalidated; true reports the action as handled.
            field.textSubstitution = null
            field.invalidateSemantics()
            field.invalidateMeasurement()
            field.invalidateDraw()
            true
        }
        18 -> {
            field as TextStringSimpleNode
            // Same steps as the annotated-string branch, applied to the plain-string node.
            field.textSubstitution = null
            field.invalidateSemantics()
            field.invalidateMeasurement()
            field.invalidateDraw()
            true
        }
        19 -> {
            field as AndroidRippleNode
            // Only schedules a redraw; no other ripple state is touched.
            field.invalidateDraw()
            Unit
        }
        20 -> {
            field as FloatProducer
            // The produced fraction moves the padding from 24 toward 16, so 0 gives 24 dp, 1 gives
            // 16 dp and 0.5 gives 20 dp.
            val padding = lerp(24f, 16f, field.invoke())
            Dp(padding)
        }
        21 -> {
            field as SaveableHolder<Any>
            val saver = field.saver
            val value = field.value
            // With a value present, the holder's saver turns it into its saved form; a missing
            // value passes the message on, and the branch returns null.
            if (value != null) {
                with(saver) {
                    field.save(value)
                }
            } else {
                `QuickCoordinate$$ExternalSyntheticLambda0`.`m$5`("Value should be initialized")
                null
            }
        }
        22 -> {
            field as SaveableStateRegistryWrapper
            // With no controller the result is null; otherwise the controller writes into a fresh
            // bundle, and an empty bundle is also mapped to null, so callers only get a bundle
            // that holds data.
            field._controller?.run {
                val saved = bundleOf()
                performSave(saved)
                if (!saved.isEmpty) saved else null
            }
        }
        23 -> {
            field as SnapshotStateObserver
            // Dispatches pending notifications and repeats while drainChanges reports more work,
            // so changes that arrive during dispatch are handled before returning.
            do {
                synchronized(field.observedScopeMapsLock) {
                    // The flag stops a nested call on the same thread, which can re-enter the
                    // lock, from starting a second dispatch while one is in progress.
                    if (!field.sendingNotifications) {
                        field.sendingNotifications = true
                        try {
                            val observedScopeMaps = field.observedScopeMaps
                            val content = observedScopeMaps.content
                            for (index in 0 until observedScopeMaps.size) {
                                val map = content[index] as SnapshotStateObserver.ObservedScopeMap
                                val invalidated = map.invalidated
                                val onChanged = map.onChanged as Function1<Any?, Unit>
                                val elements = invalidated.elements
                                val metadata = invalidated.metadata
                                val lastIndex = metadata.size - 2
                                // scan the set's metadata groups and notify each occupied slot
                                if (lastIndex >= 0) {
                                    var group = 0
                                    while (true) {
                                        var slots = metadata[group]
                                        // A group that matches the constant is skipped whole;
                                        // otherwise each of the long's eight bytes is one slot,
                                        // and a byte below 0x80 marks an element to pass to
                                        // onChanged.
                                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            // slotCount is 8 for each group before lastIndex and 7
                                            // for the last one: with lastIndex 3, group 2 gives
                                            // (-1).inv() = 0, so 8, while group 3 gives 0.inv() =
                                            // -1, whose unsigned shift by 31 is 1, so 7.
                                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                            for (slot in 0 until slotCount) {
                                                if ((slots and 0xFFL) < 0x80L) {
                                                    // Slot s of group g maps to element index g*8 + s;
                                                    // for example, group 1, slot 3 is element 11.
                                                    onChanged.invoke(elements[(group shl 3) + slot])
                                                }
                                                // Moves the next slot's byte into the low eight
                                                // bits.
                                                slots = slots shr 8
                                            }
                                            if (slotCount != 8) {
                                                // A short slot count means this was the last group,
                                                // so the scan ends here.
                                                break
                                            }
                                        }
                                        if (group == lastIndex) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Clearing after the pass keeps the same elements from being
                                // reported again on the next loop.
                                invalidated.clear()
                            }
                        } finally {
                            // Reset in finally so an exception from an onChanged callback does not
                            // block every later dispatch.
                            field.sendingNotifications = false
                        }
                    }
                }
            } while (field.drainChanges())
            Unit
        }
        24 -> {
            field as FocusTargetNode
            // Refreshes the node's focus properties, and nothing is returned.
            field.fetchFocusProperties()
            Unit
        }
        25 -> {
            field as VectorPainter
            field.drawInvalidation = Unit
            Unit
        }
        26 -> {
            field as NestedScrollDispatcher
            field.scope
        }
        27 -> {
            field as NestedScrollNode
            field.nestedCoroutineScope
        }
        28 -> {
            field as LayoutNodeSubcompositionsState.NodeState
            val show = field.activeState.value
            // A node whose active state is false has its composition deactivated; an active node,
            // or one with no composition, is left alone.
            if (!show) {
                field.composition?.deactivate()
            }
            Unit
        }
        else -> {
            field as SubcomposeLayoutState
            val state = field.state
            val root = state.root
            val childrenSize = root.foldedChildren.size
            // Work happens only when the reusable count differs from the number of root children;
            // when they match, nothing is flagged or remeasured.
            if (state.reusableCount != childrenSize) {
                val nodeToNodeState = state.nodeToNodeState
                val values = nodeToNodeState.values
                val metadata = nodeToNodeState.metadata
                val lastIndex = metadata.size - 2
                // scan the map's metadata groups and force every stored node state to recompose
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Same group and slot walk as the snapshot branch: group g, slot s reads
                        // values[g*8 + s], and every selected node state is flagged.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xFFL) < 0x80L) {
                                    (values[(group shl 3) + slot] as LayoutNodeSubcompositionsState.NodeState).forceRecompose = true
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
                // A root with a lookahead root gets a lookahead remeasure, and any other root gets
                // a normal one; either request is skipped if one is already pending, so the
                // flagged states are picked up on the next measure pass.
                if (root.lookaheadRoot != null) {
                    if (!root.layoutDelegate.lookaheadMeasurePending) {
                        root.requestLookaheadRemeasure()
                    }
                } else if (!root.measurePending) {
                    root.requestRemeasure()
                }
            }
            Unit
        }
    }
}

/*
 * Bundles eight lambda bodies into one Function1, where the kind fixed at construction picks the
 * branch that invoke runs on its single argument. The five captured values are stored untyped and
 * cast back inside each branch. A caller must therefore pass them in the slot order that branch
 * reads, or invoke throws ClassCastException. The branches register two navigation routes, hook a
 * scan contract into an activity result registry and fold queued mouse-wheel deltas. Others draw a
 * text cursor, fill a text input request, attach a popup window, push a back stack entry and build
 * the network info list.
 */
package org.galnera.tincapp.ui

import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle

import androidx.activity.`ComponentActivity$activityResultRegistry$1`
import androidx.activity.`OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0`
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.result.ActivityResult
import androidx.activity.result.`ActivityResultRegistry$CallbackAndContract`
import androidx.activity.result.`ActivityResultRegistry$register$2`
import androidx.compose.foundation.gestures.ForEachGestureKt
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.`MouseWheelScrollingLogic$MouseWheelScrollDelta`
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.node.HitTestResultKt
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import androidx.core.os.BundleCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.internal.NavControllerImpl

import com.journeyapps.barcodescanner.ScanContract

import kotlin.UnsignedKt
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.sync.`SemaphoreAndMutexImpl$$ExternalSyntheticLambda0`

import org.galnera.tincapp.config.VpnInterfaceConfiguration
import org.galnera.tincapp.repository.VpnState
import org.galnera.tincapp.ui.common.AppActions
import org.galnera.tincapp.ui.status.NetworkInfoScreenItemsDefault4
import org.galnera.tincapp.ui.status.NetworkInfoScreenLambda2
import org.galnera.tincapp.ui.status.NodeInfoDialogItemsDefault3
import org.galnera.tincapp.ui.status.NodeInfoDialogItemsDefault4
import org.galnera.tincapp.ui.status.StatusScreenKt

/**
 * Function object holding five captured values; [kind] selects which lambda body [invoke] runs.
 */
class NavGraphLambda3 private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) : Function1<Any?, Any?> {

    /**
     * Reorders its arguments so the dismiss callback lands in the fifth slot, and selects kind 5,
     * which reads the slots back in that order.
     */
    constructor(
        layout: PopupLayout,
        function: Function0<*>,
        properties: PopupProperties,
        s: String,
        direction: LayoutDirection,
    ) : this(5, layout, properties, s, direction, function)

    /**
     * Keeps the values in argument order and moves kind to the front for the primary constructor.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, first, second, third, fourth, fifth)

    /**
     * Places the Function1 in the second slot; kind 4 and the default branch both read their
     * callback from that slot.
     */
    constructor(first: Any?, third: Any?, fourth: Any?, fifth: Any?, function: Function1<*, *>, kind: Int) :
        this(kind, first, function, third, fourth, fifth)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        // Every branch returns, so control never falls through; any kind other than 0 to 6 reaches
        // the list builder in else.
        when (kind) {
            0 -> {
                val state = first as VpnState
                val function = second as Function1<Any?, Unit>
                val function1 = third as Function1<Any?, Unit>
                val actions = fourth as AppActions
                val function2 = fifth as Function0<Unit>
                // The argument is the graph builder that receives both routes.
                val builder = obj as NavGraphBuilder
                // The NetworkList route captures the state, both callbacks and actions, while the
                // Status route captures only the last action and actions.
                val networkListContent = NavGraphLambda5(state, function, function1, actions)
                // Each screen body is wrapped in a ComposableLambdaImpl with its own fixed key and
                // tracking on before it is handed to composable.
                val networkListScreen = ComposableLambdaImpl(-234938480, networkListContent, true)
                UnsignedKt.composable(builder, NetworkList::class, networkListScreen)
                val statusContent = NavGraphLambda6(function2, actions)
                val statusScreen = ComposableLambdaImpl(435274183, statusContent, true)
                UnsignedKt.composable(builder, Status::class, statusScreen)
                return Unit
            }
            1 -> {
                // Registers the scan contract under key, replays any result that arrived before
                // registration, and returns an onDispose object built over holder.
                val holder = first as ActivityResultLauncherHolder<Any?>
                val registry = second as `ComponentActivity$activityResultRegistry$1`
                val key = third as String
                val contract = fourth as ScanContract
                val state = fifth as MutableState<Any?>
                // Every result for this key, replayed or later, is delivered through this callback
                // over state.
                val callback = `OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0`(state, 1)
                val pendingResults = registry.pendingResults
                registry.registerKey(key)
                // The callback is mapped before the replay below, so results dispatched for this
                // key from now on also reach it.
                registry.keyToCallback[key] = `ActivityResultRegistry$CallbackAndContract`(callback, contract)
                val parsedPendingResults = registry.parsedPendingResults
                // Deliver a result that was parsed before this registration
                if (parsedPendingResults.containsKey(key)) {
                    val parsedResult = parsedPendingResults[key]
                    // The entry is removed before delivery, so the same parsed result is handed
                    // over only once.
                    parsedPendingResults.remove(key)
                    callback.onActivityResult(parsedResult)
                }
                // Deliver a raw result that is still waiting in the saved bundle
                val pendingResult = BundleCompat.getParcelable(key, pendingResults) as ActivityResult?
                if (pendingResult != null) {
                    // A raw result is dropped from the bundle, then parsed with the contract from
                    // its result code and data before delivery.
                    pendingResults.remove(key)
                    val resultCode = pendingResult.resultCode
                    callback.onActivityResult(contract.parseResult(resultCode, pendingResult.data))
                }
                // The launcher is set only after the replay, and it launches through the registry
                // with this key and contract.
                holder.launcher = `ActivityResultRegistry$register$2`(registry, key, contract, 1)
                return `AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`(holder, 1)
            }
            2 -> {
                val logic = first as MouseWheelScrollingLogic
                val totalDelta = second as Ref.ObjectRef<Any?>
                val consumedDelta = third as Ref.FloatRef
                val scrollingLogic = fourth as ScrollingLogic
                val isScrolling = fifth as Ref.BooleanRef
                // obj is the value the caller compares against; the branch returns true only when
                // the channel yielded a delta.
                val floatValue = obj as Float
                // sumOrNull gives one combined delta from the channel, or null, in which case no
                // ref changes and the branch returns false.
                val delta = MouseWheelScrollingLogic.sumOrNull(logic.channel)
                if (delta != null) {
                    val velocityTracker = logic.velocityTracker
                    val timeMillis = delta.timeMillis
                    val value = delta.value
                    // The packed delta holds x in the high and y in the low 32 bits
                    (velocityTracker.horAxes as VelocityTracker1D)
                        .addDataPoint(Float.fromBits((value shr 32).toInt()), timeMillis)
                    (velocityTracker.verAxes as VelocityTracker1D)
                        .addDataPoint(Float.fromBits((value and 0xffffffffL).toInt()), timeMillis)
                    // totalDelta keeps the running total across calls, so each call adds only the
                    // newly summed part.
                    val sum = (totalDelta.element as `MouseWheelScrollingLogic$MouseWheelScrollDelta`).plus(delta)
                    totalDelta.element = sum
                    // The total is reversed when the scrolling logic requires it and reduced to
                    // one axis, giving the target float for the scroll.
                    consumedDelta.element =
                        scrollingLogic.toSingleAxisDeltaFromAngle_k_4lQ0M(scrollingLogic.reverseIfNeeded_MK_Hz9U(sum.value))
                    // isScrolling stays true while the gap to obj is not a low scrolling delta;
                    // for example, a target of 40 and an obj of 10 test a gap of 30.
                    isScrolling.element = !ForEachGestureKt.isLowScrollingDelta(consumedDelta.element - floatValue)
                }
                return delta != null
            }
            3 -> {
                val cursorAnimation = first as CursorAnimationState
                val offsetMapping = second as OffsetMapping
                val textFieldValue = third as TextFieldValue
                val textFieldState = fourth as LegacyTextFieldState
                val cursorColor = fifth as SolidColor
                // As a draw body, it draws the field content first and then a single cursor line
                // on top.
                val scope = obj as LayoutNodeDrawScope
                scope.drawContent()
                val canvasDrawScope = scope.canvasDrawScope
                val floatValue = cursorAnimation.`cursorAlpha$delegate`.floatValue
                // An alpha of 0 is the hidden blink phase, so nothing extra is drawn.
                if (floatValue != 0.0f) {
                    val selection = textFieldValue.selection
                    // The selection start sits in the high 32 bits and is mapped to a transformed
                    // offset, so the cursor follows the displayed text.
                    val originalToTransformed = offsetMapping.originalToTransformed((selection shr 32).toInt())
                    val layoutResult = textFieldState.layoutResult
                    // Before any layout result exists, an empty rect at the origin gives a
                    // zero-height line at the left edge.
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.value.getCursorRect(originalToTransformed)
                    } else {
                        Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The width is 2 dp in pixels, floored and raised to at least 1: at density
                    // 2.75, 5.5 becomes 5; at density 0.4, 0.8 becomes 0 and is raised to 1.
                    var strokeWidth = Math.floor(scope.toPx_0680j_4(2.0f).toDouble()).toFloat()
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f
                    }
                    val halfWidth = strokeWidth / 2.0f
                    // Keep the whole cursor line inside the horizontal bounds
                    var x = cursorRect.left + halfWidth
                    // The canvas width is read from the high 32 bits of the packed size.
                    val maxX = Float.fromBits((canvasDrawScope.getSize_NH_jbRc() shr 32).toInt()) - halfWidth
                    if (x > maxX) {
                        x = maxX
                    }
                    // The lower clamp runs last, so on a canvas narrower than the stroke the
                    // cursor sits at halfWidth.
                    val clampedX = if (!(x < halfWidth)) x else halfWidth
                    // Align odd widths on half pixels and even widths on whole pixels
                    val cursorX = if (strokeWidth.toInt() % 2 == 1) {
                        Math.floor(clampedX.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(clampedX.toDouble()).toFloat()
                    }
                    // Both points share the x and take the rect's top and bottom as y, packed with
                    // x in the high and y in the low 32 bits.
                    val start = (cursorX.toRawBits().toLong() shl 32) or (cursorRect.top.toRawBits().toLong() and 0xffffffffL)
                    val end = (cursorX.toRawBits().toLong() shl 32) or (cursorRect.bottom.toRawBits().toLong() and 0xffffffffL)
                    val canvas = canvasDrawScope.drawParams.canvas
                    // The stroke paint is created once per draw scope and cached there; its stroke
                    // style is set only at creation.
                    var strokePaint = canvasDrawScope.strokePaint
                    if (strokePaint == null) {
                        strokePaint = ColorKt.Paint()
                        strokePaint.setStyle_k9PVt8s(1)
                        canvasDrawScope.strokePaint = strokePaint
                    }
                    val platformPaint = strokePaint.byteBuffer as Paint
                    // The color is applied with the cursor alpha and the canvas size before the
                    // other settings are normalized.
                    cursorColor.applyTo_Pq9zytI(floatValue, canvasDrawScope.getSize_NH_jbRc(), strokePaint)
                    // Each check resets state a previous user may have left on the cached paint
                    // (no color filter, blend mode 3, the computed width, miter 4, cap 0, join 0,
                    // filter quality 1), and it writes only when the value differs.
                    if ((strokePaint.intBuffer as BlendModeColorFilter?) != null) {
                        strokePaint.setColorFilter(null)
                    }
                    if (strokePaint.type != 3) {
                        strokePaint.setBlendMode_s9anfk8(3)
                    }
                    if (platformPaint.strokeWidth != strokeWidth) {
                        strokePaint.setStrokeWidth(strokeWidth)
                    }
                    if (platformPaint.strokeMiter != 4.0f) {
                        platformPaint.strokeMiter = 4.0f
                    }
                    if (strokePaint.getStrokeCap_KaPHkGw() != 0) {
                        strokePaint.setStrokeCap_BeK7IIE(0)
                    }
                    if (strokePaint.getStrokeJoin_LxFBmk8() != 0) {
                        strokePaint.setStrokeJoin_Ww9F2mQ(0)
                    }
                    if (!platformPaint.isFilterBitmap) {
                        strokePaint.setFilterQuality_vDHp3xo(1)
                    }
                    canvas.drawLine_Wko1d7g(start, end, strokePaint)
                }
                return Unit
            }
            4 -> {
                val textFieldValue = first as TextFieldValue
                val adapter = third as AndroidLegacyPlatformTextInputServiceAdapter
                val imeOptions = fourth as ImeOptions
                val onEditCommand = fifth as NavGraphLambda2
                val onImeActionPerformed = second as Function1<Any?, Unit>
                // Fills the request with the current value, IME options and both callbacks; the
                // field state, selection manager and view configuration come from the adapter's
                // modifier node and are null when it has none.
                val legacyTextInputMethodRequest = obj as LegacyTextInputMethodRequest
                val textInputModifierNode = adapter.textInputModifierNode
                legacyTextInputMethodRequest.state = textFieldValue
                legacyTextInputMethodRequest.imeOptions = imeOptions
                legacyTextInputMethodRequest.onEditCommand = onEditCommand
                legacyTextInputMethodRequest.onImeActionPerformed = onImeActionPerformed
                legacyTextInputMethodRequest.legacyTextFieldState = textInputModifierNode?.legacyTextFieldState
                legacyTextInputMethodRequest.textFieldSelectionManager = textInputModifierNode?.textFieldSelectionManager
                legacyTextInputMethodRequest.viewConfiguration = if (textInputModifierNode != null) {
                    // Reads the LocalViewConfiguration composition local at the node's position.
                    HitTestResultKt.currentValueOf(textInputModifierNode, CompositionLocalsKt.LocalViewConfiguration) as ViewConfiguration
                } else {
                    null
                }
                return Unit
            }
            5 -> {
                val layout = first as PopupLayout
                val onDismissRequest = fifth as Function0<Unit>
                val properties = second as PopupProperties
                val testTag = third as String
                val layoutDirection = fourth as LayoutDirection
                // The popup view is added to the window manager first, so updateParameters runs on
                // a view already in it; the returned onDispose object is built over layout.
                layout.windowManager.addView(layout, layout.params)
                layout.updateParameters(onDismissRequest, properties, testTag, layoutDirection)
                return `AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`(layout, 0)
            }
            6 -> {
                val invoked = first as Ref.BooleanRef
                val backStackEntries = second as ArrayList<NavBackStackEntry>
                val nextIndex = third as Ref.IntRef
                val controller = fourth as NavControllerImpl
                val args = fifth as Bundle?
                val navBackStackEntry = obj as NavBackStackEntry
                // Records in the shared flag that at least one entry was visited.
                invoked.element = true
                // nextIndex marks how far backStackEntries has been handed out; subList needs this
                // entry not to lie before it, so entries must arrive in increasing list order.
                val indexOf = backStackEntries.indexOf(navBackStackEntry)
                val subList: List<NavBackStackEntry>
                if (indexOf != -1) {
                    val endIndex = indexOf + 1
                    // The slice runs from nextIndex through this entry; for example, nextIndex 1
                    // and an entry at 3 pass items 1 to 3 and move nextIndex to 4.
                    subList = backStackEntries.subList(nextIndex.element, endIndex)
                    nextIndex.element = endIndex
                } else {
                    // An entry absent from the list passes no extra entries and leaves nextIndex
                    // unchanged.
                    subList = emptyList()
                }
                controller.addEntryToBackStack(navBackStackEntry.destination, args, navBackStackEntry, subList)
                return Unit
            }
            else -> {
                val vpnConfig = first as VpnInterfaceConfiguration
                val hosts = third as List<Any?>
                val subnets = fourth as List<Any?>
                val resources = fifth as Resources
                val onOpenUrl = second as Function1<Any?, Unit>
                // Builds the list in this order: a header, four config items, optional application
                // items, a summary, a hosts section and a subnets section.
                val content = obj as LazyListIntervalContent
                LazyListIntervalContent.`item$default`(content, StatusScreenKt.`_lambda$_106141923`)
                val firstConfigItem = NetworkInfoScreenLambda2(vpnConfig, resources, 0)
                LazyListIntervalContent.`item$default`(content, ComposableLambdaImpl(-312166394, firstConfigItem, true))
                val secondConfigItem = NetworkInfoScreenLambda2(vpnConfig, resources, 1)
                LazyListIntervalContent.`item$default`(content, ComposableLambdaImpl(1942125797, secondConfigItem, true))
                val thirdConfigItem = NetworkInfoScreenLambda2(vpnConfig, resources, 2)
                LazyListIntervalContent.`item$default`(content, ComposableLambdaImpl(-98549308, thirdConfigItem, true))
                val fourthConfigItem = NetworkInfoScreenLambda2(vpnConfig, resources, 3)
                LazyListIntervalContent.`item$default`(content, ComposableLambdaImpl(-2139224413, fourthConfigItem, true))
                // Allowed and disallowed application items appear only when their lists are
                // non-empty.
                if (!vpnConfig.allowedApplications.isEmpty()) {
                    val allowedApplicationsItem = NetworkInfoScreenLambda2(vpnConfig, resources, 4)
                    LazyListIntervalContent.`item$default`(content, ComposableLambdaImpl(1267203426, allowedApplicationsItem, true))
                }
                if (!vpnConfig.disallowedApplications.isEmpty()) {
                    val disallowedApplicationsItem = NetworkInfoScreenLambda2(vpnConfig, resources, 5)
                    LazyListIntervalContent.`item$default`(content, ComposableLambdaImpl(917754123, disallowedApplicationsItem, true))
                }
                val configSummaryItem = `SemaphoreAndMutexImpl$$ExternalSyntheticLambda0`(vpnConfig, 9)
                LazyListIntervalContent.`item$default`(content, ComposableLambdaImpl(115067778, configSummaryItem, true))
                LazyListIntervalContent.`item$default`(content, StatusScreenKt.`_lambda$_1925607327`)
                // An empty hosts list shows a single placeholder item; otherwise one interval adds
                // an item per host.
                if (hosts.isEmpty()) {
                    LazyListIntervalContent.`item$default`(content, StatusScreenKt.`_lambda$_1122920982`)
                } else {
                    val size = hosts.size
                    val hostContentTypes = NodeInfoDialogItemsDefault3(2, hosts)
                    val hostItems = NetworkInfoScreenItemsDefault4(hosts, resources, onOpenUrl)
                    val hostItemContent = ComposableLambdaImpl(802480018, hostItems, true)
                    // The interval has no key function, so items are keyed by position, and each
                    // item's content type comes from hostContentTypes.
                    content.intervals.addInterval(size, LazyListInterval(null, hostContentTypes, hostItemContent))
                }
                LazyListIntervalContent.`item$default`(content, StatusScreenKt.`lambda$328684864`)
                // Subnets follow the same pattern as hosts: a placeholder when the list is empty,
                // otherwise one interval sized to the list.
                if (subnets.isEmpty()) {
                    LazyListIntervalContent.`item$default`(content, StatusScreenKt.`lambda$1131371209`)
                } else {
                    val size = subnets.size
                    val subnetContentTypes = NodeInfoDialogItemsDefault3(3, subnets)
                    val subnetItems = NodeInfoDialogItemsDefault4(1, subnets)
                    val subnetItemContent = ComposableLambdaImpl(802480018, subnetItems, true)
                    content.intervals.addInterval(size, LazyListInterval(null, subnetContentTypes, subnetItemContent))
                }
                return Unit
            }
        }
    }
}

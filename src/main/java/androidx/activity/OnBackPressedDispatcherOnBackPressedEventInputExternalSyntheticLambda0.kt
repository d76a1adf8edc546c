/*
 * Adapts one captured object to many single-method interfaces: each override casts field to the
 * type that interface expects and forwards to it, so a caller must use the method that matches
 * what field holds, or the cast throws. Only get reads varIndex, choosing among four reader and
 * stream helpers, with a callable as the fallback. newTarget builds a route target from a list of
 * boxes and precomputes, for each box, the remaining distance and bend counts to the last box.
 * dispose unregisters an apply observer under the snapshot lock.
 */
package androidx.activity

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.applyObservers
import androidx.compose.runtime.snapshots.lock
import androidx.emoji2.text.MetadataRepo
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Type
import java.util.ArrayList
import kotlin.math.abs
import org.apache.commons.io.filefilter.MagicNumberFileFilter
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.io.function.IOTriConsumer
import org.apache.commons.io.input.SequenceReader
import org.apache.commons.io.input.UncheckedBufferedReader
import org.apache.commons.io.input.UncheckedFilterInputStream
import org.apache.commons.io.input.UncheckedFilterReader
import org.apache.commons.io.output.UncheckedFilterOutputStream
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.Strings
import org.apache.commons.lang3.function.ToBooleanBiFunction
import org.apache.commons.lang3.reflect.TypeUtils
import org.apache.commons.lang3.reflect.Typed
import org.graphper.api.Html
import org.graphper.api.ext.Box
import org.graphper.layout.AbstractOrthogonalRouter
import org.graphper.layout.Maze
import org.graphper.util.BoxUtils

class `OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0`(
    @JvmField val field: Any,
    @JvmField val varIndex: Int
) : ActivityResultCallback<Any?>, IOFunction<Any?, Any?>, IOSupplier<Any?>,
    IOTriConsumer<Any?, Any?, Any?>, Functions.FailableSupplier<Any?, Exception>,
    ToBooleanBiFunction<Any?, Any?>, Typed<Any?>, AbstractOrthogonalRouter.TargetConstructor {

    @Throws(IOException::class)
    override fun accept(first: Any?, second: Any?, third: Any?) {
        // Forwards a byte array and two ints to the stream's helper; the ints arrive untyped and
        // fail the cast if they are not Int.
        field as UncheckedFilterOutputStream
        UncheckedFilterOutputStream.`$r8$lambda$SK1P_ZI_xGBDWsu0gV2H6rBiYgU`(
            field,
            first as ByteArray,
            second as Int,
            third as Int
        )
    }

    override fun apply(param: Any?): Any? {
        field as MagicNumberFileFilter
        // Hands the opened file to the filter's helper and returns its result.
        return MagicNumberFileFilter.`$r8$lambda$R8fqNXC3_oixGfriSzdutVVKBtQ`(field, param as RandomAccessFile)
    }

    override fun applyAsBoolean(first: Any?, second: Any?): Boolean {
        field as Strings
        // True when the first sequence contains the second, by the rules of the given Strings
        // instance.
        return field.contains(
            first as CharSequence,
            second as CharSequence
        )
    }

    fun dispose() {
        field as Function2<*, *, *>
        // Holding lock keeps the read of applyObservers and its replacement together, so a
        // concurrent change cannot be lost between them.
        synchronized(lock) {
            val observers = applyObservers
            // removes only the first registration of this observer
            val remaining = ArrayList<(Set<Any>, Snapshot) -> Unit>(
                if (observers is Collection<*>) observers.size else 10
            )
            var removed = false
            for (observer in observers) {
                if (!removed && observer == field) {
                    removed = true
                } else {
                    remaining.add(observer)
                }
            }
            // A new list replaces the old one instead of editing it, so the previous list object
            // stays unchanged; if field was not registered, the new list has the same contents.
            applyObservers = remaining
        }
    }

    override fun get(): Any? {
        val value = field
        return when (varIndex) {
            4 -> {
                value as org.apache.commons.io.input.SequenceReader
                SequenceReader.`$r8$lambda$shTLAUDLRQkNj8Pu1JWiqjwr_do`(value)
            }
            5 -> {
                value as org.apache.commons.io.input.UncheckedBufferedReader.Builder
                UncheckedBufferedReader.Builder.`$r8$lambda$DfB7rgSSLUh_Uvq7UDhXTnHQ_eY`(value)
            }
            6 -> {
                value as org.apache.commons.io.input.UncheckedFilterInputStream.Builder
                UncheckedFilterInputStream.Builder.`$r8$lambda$Q6PXyTeXefJ9dM33ir6bNvhhJYY`(value)
            }
            7 -> {
                value as org.apache.commons.io.input.UncheckedFilterReader.Builder
                UncheckedFilterReader.Builder.`$r8$lambda$icxv2_Wn4kaInLCQTHsGwrlElDg`(value)
            }
            else -> {
                // Any index other than 4 to 7 treats field as a callable and returns its result,
                // and any exception it throws goes to the caller.
                value as Functions.FailableCallable<Any?, Exception>
                value.call()
            }
        }
    }

    override fun getType(): Type {
        field as Type
        // Resolves the returned type through TypeUtils from the captured Type.
        return TypeUtils.`$r8$lambda$vVe5m0ZNvu2B3IuHyP45deK_bBM`(field)
    }

    override fun newTarget(cell: Maze.Cell): MetadataRepo {
        field as List<Box>
        return MetadataRepo(cell).apply {
            // Checks the sign list with Html.illegalArgument before any array is sized from it.
            Html.illegalArgument("lineSigns", BoxUtils.isEmpty(field))
            mEmojiCharArray = field

            val size = field.size
            val distances = DoubleArray(size)
            mRootNode = distances
            mTypeface = arrayOfNulls<IntArray>(field.size)

            // distance from each sign to the last one, summed backwards
            for (idx in size - 1 downTo 0) {
                assertIdx(idx)
                // The segment from the sign at signSize() has no next box, so its length is taken
                // as 0.
                val distance = if (idx == signSize()) {
                    0.0
                } else {
                    val from = getBox(idx)
                    val to = getBox(idx + 1)
                    abs(from.x - to.x) + abs(from.y - to.y)
                }
                distances[idx] = distance
                if (idx != size - 1) {
                    // Suffix sum: with boxes (0,0), (3,4), (3,6) and signSize() equal to 2, the
                    // segment lengths are 7, 2 and 0, giving distances 9, 2 and 0.
                    distances[idx] = distance + distances[idx + 1]
                }
            }

            val bends = mTypeface as Array<IntArray>?
            if (bends != null) {
                // Filled from the end so each entry can add the next sign's counts, which makes
                // every entry a total for the rest of the route.
                for (idx in bends.size - 1 downTo 0) {
                    bends[idx] = IntArray(4)

                    bends[idx][0] = bendNumToNext(idx, 0)
                    bends[idx][1] = bendNumToNext(idx, 1)
                    bends[idx][2] = bendNumToNext(idx, 2)
                    bends[idx][3] = bendNumToNext(idx, 3)

                    if (idx != bends.size - 1) {
                        // The next sign's count is read at the side that bendTargetOppositeSide
                        // returns for this sign and side, not at the same side index.
                        bends[idx][0] += bends[idx + 1][bendTargetOppositeSide(idx, 0)]
                        bends[idx][1] += bends[idx + 1][bendTargetOppositeSide(idx, 1)]
                        bends[idx][2] += bends[idx + 1][bendTargetOppositeSide(idx, 2)]
                        bends[idx][3] += bends[idx + 1][bendTargetOppositeSide(idx, 3)]
                    }
                }
            }
        }
    }

    /**
     * The state's current function is read on each result, so a callback placed in the state later
     * still receives results.
     */
    override fun onActivityResult(result: Any?) {
        (field as MutableState<Function1<Any?, Unit>>).value.invoke(result)
    }
}

/*
 * Adapts a two-argument callback to one argument: classId 0 passes a String with null as the
 * second argument, and any other classId passes an AnimationScope's value and its velocity vector
 * converted through FloatToVector's convertFromVector.
 */
package org.galnera.tincapp.ui

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.ArcSplineKt

@Suppress("UNCHECKED_CAST")
class NavGraphLambda7(val classId: Int, val function: Function2<Any?, Any?, Any?>) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val unit = Unit
        when (classId) {
            0 -> {
                val s = arg as String
                function.invoke(s, null)
                return unit
            }
            else -> {
                val converter = ArcSplineKt.FloatToVector
                val scope = arg as AnimationScope<*, *>
                function.invoke(scope.value,
                        (converter.convertFromVector as Function1<Any?, Any?>).invoke(scope.velocityVector))
                return unit
            }
        }
    }
}

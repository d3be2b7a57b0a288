/*
 * Turns three float states into a vertical pixel offset in the shape Modifier.offset's lambda form
 * takes, reading the states on each call so the result follows their latest values.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class FloatStateOffset(
    val x: MutableFloatState,
    val y: MutableFloatState,
    val z: MutableFloatState,
    val classId: Int,
) : Function1<Density, IntOffset> {

    // Vertical offset made from the sum of the three rounded states; both branches behave the same
    override fun invoke(density: Density): IntOffset {
        return when (classId) {
            0 -> {
                // Each state is rounded on its own before summing, so 0.5 three times gives 3, not
                // the 2 you would get from rounding the sum 1.5.
                val roundToInt = x.floatValue.roundToInt()
                val sum = y.floatValue.roundToInt() + roundToInt
                IntOffset(0, z.floatValue.roundToInt() + sum)
            }
            else -> {
                val roundToInt = x.floatValue.roundToInt()
                val sum = y.floatValue.roundToInt() + roundToInt
                IntOffset(0, z.floatValue.roundToInt() + sum)
            }
        }
    }
}

/*
 * One function object whose behaviour depends on classId. Branch 0 builds a vertical IntOffset
 * from two float states. Branches 1, 2 and any other value forward the chosen value to a callback
 * and then set a MutableStateFlow to null. The fields are untyped and cast per branch, so a
 * mismatch between classId and field types fails with ClassCastException.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationSort
import kotlin.math.roundToInt

class FilterSelectionHandler(
    val onDismiss: Any?,
    val classId: Int,
    val state: Any?,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (classId) {
            0 -> {
                o as Density
                val roundToInt = (onDismiss as MutableFloatState).floatValue.roundToInt()
                // onDismiss 2.6 and state 10.4 round to 3 and 10, giving IntOffset(0, 13).
                return IntOffset(0, (state as MutableFloatState).floatValue.roundToInt() + roundToInt)
            }
            1 -> {
                val value = o as Int
                (onDismiss as Function1<Int, Unit>).invoke(value)
                (state as MutableStateFlow<Any?>).value = null
                return Unit
            }
            2 -> {
                val sort = o as TithingDeclarationSort
                (onDismiss as SortFilterParameters).onSortClicked.invoke(sort)
                (state as MutableStateFlow<Any?>).value = null
                return Unit
            }
            else -> {
                val year = o as Int
                (onDismiss as YearFilterParameters).onYearClicked.invoke(year)
                (state as MutableStateFlow<Any?>).value = null
                return Unit
            }
        }
    }
}

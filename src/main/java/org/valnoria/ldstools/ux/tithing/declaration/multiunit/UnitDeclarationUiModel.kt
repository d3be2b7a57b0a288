/*
 * Holds one unit's declaration row data along with its rounded completion percentage.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import kotlin.math.roundToInt

import org.valnoria.ldstools.core.data.unit.UnitNumber

data class UnitDeclarationUiModel(
    val unitName: String,
    val unitNumber: UnitNumber,
    val completionDate: String?,
    val declared: Int,
    val potential: Int,
) {
    /**
     * Computed once at construction. Zero potential gives 0; otherwise, for example, declared 7 of
     * potential 9 gives 77.8, which rounds to 78.
     */
    val percentComplete = if (potential != 0) (declared.toDouble() / potential * 100).toFloat().roundToInt() else 0
}

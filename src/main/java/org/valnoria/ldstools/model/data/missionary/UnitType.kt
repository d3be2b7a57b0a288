/*
 * Lists the unit-type choices, each holding the string resource id used as its display label.
 */
package org.valnoria.ldstools.model.data.missionary

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class UnitType(@StringRes val displayName: Int) {
    FAMILY(R.string.family),
    YSA(R.string.unit_young_single_adult),
    SINGLE_ADULT(R.string.unit_single_adult),
    STUDENT(R.string.student),                                  // Unknown single or married
    /**
     * The single and married variants sit beside STUDENT for cases where the status is known.
     */
    STUDENT_SINGLE(R.string.unit_student_single),
    STUDENT_MARRIED(R.string.unit_student_married),
    NO_PREFERENCE(R.string.no_preference)
}

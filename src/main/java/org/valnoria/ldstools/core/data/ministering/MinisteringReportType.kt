/*
 * Pairs each report kind with a title string for brothers and one for sisters, and picks between
 * them by ministering type.
 */
package org.valnoria.ldstools.core.data.ministering

import androidx.annotation.StringRes
import org.valnoria.ldstools.core.data.R

enum class MinisteringReportType(@StringRes private val brothersReport: Int, @StringRes private val sistersReport: Int) {
    ASSIGNED(R.string.ht_assigned, R.string.vt_assigned),
    UNASSIGNED(R.string.ht_unassigned, R.string.vt_unassigned),
    ;

    /**
     * For UNKNOWN, the else branch returns 0, Android's null resource id, rather than either
     * title.
     */
    @StringRes
    fun getReportTitle(ministeringType: MinisteringType): Int =
        when (ministeringType) {
            MinisteringType.BROTHERS -> brothersReport
            MinisteringType.SISTERS -> sistersReport
            else -> 0
        }
}

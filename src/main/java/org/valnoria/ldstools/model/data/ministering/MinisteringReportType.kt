/*
 * Maps each report kind to a title string resource chosen by ministering type.
 */
package org.valnoria.ldstools.model.data.ministering

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class MinisteringReportType(
    private val brothersReport: Int,
    private val sistersReport: Int,
) {
    ASSIGNED(
        brothersReport = R.string.ht_assigned,
        sistersReport = R.string.vt_assigned,
    ),
    UNASSIGNED(
        brothersReport = R.string.ht_unassigned,
        sistersReport = R.string.vt_unassigned,
    ),
    ;

    /**
     * Returns the brothers or sisters resource id; UNKNOWN and any other type yield 0, Android's
     * null resource id.
     */
    @StringRes
    fun getReportTitle(ministeringType: MinisteringType): Int = when (ministeringType) {
        MinisteringType.BROTHERS -> brothersReport
        MinisteringType.SISTERS -> sistersReport
        else -> 0
    }
}

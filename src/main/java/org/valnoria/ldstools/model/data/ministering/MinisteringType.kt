/*
 * Names the ministering groups, each carrying two string resource ids, a report title and an
 * assignment label; UNKNOWN uses the generic unknown string for both.
 */
package org.valnoria.ldstools.model.data.ministering

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class MinisteringType(
    @StringRes val reportTitle: Int,
    @StringRes val assignmentType: Int,
) {
    UNKNOWN(
        reportTitle = R.string.unknown,
        assignmentType = R.string.unknown,
    ),
    BROTHERS(
        reportTitle = R.string.report_home_teaching,
        assignmentType = R.string.ht_households,
    ),
    SISTERS(
        reportTitle = R.string.report_visiting_teaching,
        assignmentType = R.string.vt_households,
    ),
}

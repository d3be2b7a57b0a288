/*
 * Lists the pages of a quarterly report entry, each tied to a title string resource.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class QuarterlyReportEntryPage(
    @StringRes
    val title: Int,
) {
    REPORT(title = R.string.report),
    INDIVIDUALS(title = R.string.individuals),
}

/*
 * Status options for filtering personnel, each with the string resource shown as its label.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class QuarterlyReportStatusFilter(@get:StringRes val label: Int) {
    ALL(R.string.all),
    UNSUBMITTED(R.string.unsubmitted),
    SUBMITTED(R.string.submitted),
}

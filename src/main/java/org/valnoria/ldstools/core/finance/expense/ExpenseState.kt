/*
 * Ties each of the three expense states to a string resource that labels its date.
 */
package org.valnoria.ldstools.core.finance.expense

import androidx.annotation.StringRes
import org.valnoria.ldstools.core.finance.data.R

enum class ExpenseState(
    @StringRes val dateLabel: Int,
) {
    SUBMITTED(R.string.submitted_date),
    APPROVED(R.string.approved_date),
    REJECTED(R.string.rejected_date),
}

/*
 * Lists the reasons an expense can be rejected, each tied to the string resource that names it,
 * with OTHER as the final entry.
 */
package org.valnoria.ldstools.core.finance.expense

import androidx.annotation.StringRes
import org.valnoria.ldstools.core.finance.data.R

enum class RejectReason(@StringRes val stringId: Int) {
    INCORRECT_CATEGORY(R.string.incorrect_category),
    INCORRECT_AMOUNT(R.string.incorrect_amount),
    INCORRECT_PAYMENT_TYPE(R.string.incorrect_payment_type),
    DIFFERENT_PURPOSE(R.string.different_purpose),
    MISSING_INCORRECT_RECEIPT(R.string.missing_incorrect_receipt),
    OTHER(R.string.other),
}

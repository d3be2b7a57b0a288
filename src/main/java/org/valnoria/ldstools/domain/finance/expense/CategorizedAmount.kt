/*
 * One category line of an expense, pairing a category with an amount, an optional recipient and an
 * error resource.
 */
package org.valnoria.ldstools.domain.finance.expense

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.domain.finance.FinanceAmount

data class CategorizedAmount(
    val id: String,
    val categoryId: String?,
    val categoryName: @Composable () -> String,
    val amount: FinanceAmount,
    val recipientNeeded: Boolean,
    val recipient: ExpenseParticipant?,
    @param:StringRes val error: Int?,
    val errorArgs: List<Any>?,
) {
    /**
     * A line with zero amount and no category counts as an untouched blank row and passes.
     * Otherwise it needs a category id, a recipient when one is required, a positive amount and no
     * error. For example, amount 0 with a category set fails.
     */
    val isValid: Boolean
        get() = if (amount.value == 0L && categoryId == null) {
            true
        } else {
            !categoryId.isNullOrEmpty()
                    && !(recipientNeeded && recipient == null)
                    && amount.value > 0
                    && error == null
        }
}

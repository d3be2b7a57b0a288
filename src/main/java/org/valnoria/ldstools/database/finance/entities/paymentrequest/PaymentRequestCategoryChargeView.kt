/*
 * Room view that gives each payment request category charge the names of its finance category and
 * of that category's parent, for display. Categories are matched on id, unit number and the
 * account of the charge's request, so any category field can be null. getDisplayCategory turns
 * those joined names into one label.
 */
package org.valnoria.ldstools.database.finance.entities.paymentrequest

import android.content.Context
import androidx.room.DatabaseView
import org.valnoria.ldstools.database.finance.entities.R

@DatabaseView(
    viewName = PaymentRequestCategoryChargeView.VIEW_NAME,
    value = PaymentRequestCategoryChargeView.VIEW_QUERY
)
data class PaymentRequestCategoryChargeView(
    val id: String,
    val requestId: String,

    val categoryId: String?,
    val categoryUnitNumber: Long?,
    val categoryName: String?,
    val parentCategoryId: String?,
    val parentCategoryName: String?,

    val amount: Long,
) {
    /**
     * Returns an empty string when no category matched; with a parent, the parent and child names
     * go into the finance_category_separator resource in that order; otherwise only the category
     * name is returned.
     */
    fun getDisplayCategory(context: Context): String {
        var result = categoryName ?: return ""
        if (parentCategoryName != null) {
            result = context.getString(R.string.finance_category_separator, parentCategoryName, categoryName)
        }
        return result
    }

    companion object {
        const val VIEW_NAME = "PaymentRequestCategoryChargeView"

        /**
         * The inner join drops charges whose request row is missing. categoryUnitNumber is read
         * from FC1, so it is null whenever no category matched. FC2 joins through FC1's parentId,
         * so parent fields are null when the category is unmatched or has no parent.
         */
        const val VIEW_QUERY = """SELECT PaymentRequestCategoryCharge.id,
                       requestId,
                       categoryId,
                       FC1.unitNumber AS categoryUnitNumber,
                       FC1.name       AS categoryName,
                       FC2.id         AS parentCategoryId,
                       FC2.name       AS parentCategoryName,
                       amount
                FROM PaymentRequestCategoryCharge
                         JOIN PaymentRequest PR on PaymentRequestCategoryCharge.requestId = PR.id
                         LEFT JOIN FinanceCategory FC1 ON PaymentRequestCategoryCharge.categoryId = FC1.id AND
                                                          PaymentRequestCategoryCharge.categoryUnitNumber = FC1.unitNumber AND
                                                          PR.accountId = FC1.accountId
                         LEFT JOIN FinanceCategory FC2
                                   ON FC1.parentId = FC2.id AND FC1.unitNumber = FC2.unitNumber AND FC1.accountId = FC2.accountId"""
    }
}

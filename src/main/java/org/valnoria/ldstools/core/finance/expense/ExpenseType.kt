/*
 * Picks the receipt feature type for an expense or a reimbursement request.
 */
package org.valnoria.ldstools.core.finance.expense

import org.valroro.membertools.shared.sync.data.FeatureType

enum class ExpenseType {
    EXPENSE,
    REIMBURSEMENT_REQUEST;

    fun toReceiptFeatureType(): FeatureType =
        when (this) {
            EXPENSE -> FeatureType.FINANCES_EXPENSES_RECEIPTS
            REIMBURSEMENT_REQUEST -> FeatureType.FINANCES_REIMBURSEMENTS_RECEIPTS
        }
}

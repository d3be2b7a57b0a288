/*
 * Finance categories; only FAST_OFFERING requires a recipient.
 */
package org.valnoria.ldstools.core.finance

enum class FinanceCategoryType(val requiresRecipient: Boolean = false) {
    BUDGET,
    FAST_OFFERING(true),
    MISSIONARY_FUND,
    OTHER,
    REIMBURSED_EXPENSES
}

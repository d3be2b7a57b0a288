/*
 * Enumerates the five kinds a finance category can be classified as.
 */
package org.valnoria.ldstools.core.finance.category

enum class CategoryType {
    BUDGET,
    FAST_OFFERING,
    MISSIONARY_FUND,
    OTHER,
    REIMBURSED_EXPENSES,
}

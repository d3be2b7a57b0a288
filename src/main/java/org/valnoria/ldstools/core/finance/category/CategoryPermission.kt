/*
 * Lists the same three actions as AccountPermission, applied to categories.
 */
package org.valnoria.ldstools.core.finance.category

enum class CategoryPermission {
    CREATE_SUBCATEGORY,
    EXPENSES,
    SUBMIT_REIMBURSEMENT,
}

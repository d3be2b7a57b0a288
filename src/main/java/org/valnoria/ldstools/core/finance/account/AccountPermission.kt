/*
 * Lists the three actions an account can grant as plain constants.
 */
package org.valnoria.ldstools.core.finance.account

enum class AccountPermission {
    CREATE_SUBCATEGORY,
    EXPENSES,
    SUBMIT_REIMBURSEMENT,
}

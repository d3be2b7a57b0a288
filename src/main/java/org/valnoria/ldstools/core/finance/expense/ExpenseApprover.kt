/*
 * Holds an approver's display name plus optional uuid and mrn identifiers.
 */
package org.valnoria.ldstools.core.finance.expense

data class ExpenseApprover(
    val uuid: String?,
    val mrn: String?,
    val name: String,
)

/*
 * Immutable value for one expense payee, implementing ExpensePayee; only fallbackName is
 * guaranteed non-null.
 */
package org.valnoria.ldstools.database.finance.expense

import org.valnoria.ldstools.domain.finance.expense.ExpensePayee

data class ExpensePayeeImpl(
    override val id: String?,
    override val name: String?,
    override val fallbackName: String,
    override val unitNumber: Long?,
    override val memberUuid: String?,
) : ExpensePayee

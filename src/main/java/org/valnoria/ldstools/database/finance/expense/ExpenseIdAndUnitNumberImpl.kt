/*
 * Carries only an expense's id, unit number and type, a much smaller value than the full details
 * record.
 */
package org.valnoria.ldstools.database.finance.expense

import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.domain.finance.expense.ExpenseIdAndUnitNumber

data class ExpenseIdAndUnitNumberImpl(
    override val id: String,
    override val unitNumber: Long,
    override val type: ExpenseType,
) : ExpenseIdAndUnitNumber

/*
 * Minimal reference to one expense: its unit, id and type.
 */
package org.valnoria.ldstools.domain.finance.expense

import org.valnoria.ldstools.core.finance.expense.ExpenseType

interface ExpenseIdAndUnitNumber {
    val unitNumber: Long
    val id: String
    val type: ExpenseType
}

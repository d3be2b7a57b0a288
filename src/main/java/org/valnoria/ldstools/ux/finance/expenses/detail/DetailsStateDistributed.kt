/*
 * Reports whether an expense is distributed, treating null details or a null flag as false.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails

internal class DetailsStateDistributed {
    suspend fun invoke(details: ExpenseDetails?): Boolean = details?.distribution == true
}

/*
 * Waits for a pending deletion job, then navigates back; if the job fails, await throws and
 * navigation is skipped.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import kotlinx.coroutines.Deferred

internal class DeleteExpenseAction(private val deferred: Deferred<Unit>, private val model: ExpenseDetailViewModel) {
    suspend operator fun invoke() {
        deferred.await()
        model.popBackStack()
    }
}

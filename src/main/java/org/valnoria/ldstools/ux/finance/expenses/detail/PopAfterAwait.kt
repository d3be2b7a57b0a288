/*
 * Waits for any deferred, then runs the callback and then pops the back stack in that order; if
 * the await throws, neither step runs.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import kotlinx.coroutines.Deferred

internal suspend fun ExpenseDetailViewModel.popAfterAwait(deferred: Deferred<*>, onComplete: () -> Unit) {
    deferred.await()
    onComplete()
    popBackStack()
}

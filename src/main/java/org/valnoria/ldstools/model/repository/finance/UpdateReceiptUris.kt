/*
 * Rewrites receipt paths on one expense by calling the DAO once per old-to-new pair, in list
 * order; an empty list does nothing.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase

internal suspend fun updateReceiptUris(
    pathsToUpdate: MutableList<Pair<String, String>>,
    database: FinanceDatabase,
    expenseId: String
) {
    pathsToUpdate.forEach { (oldPath, newPath) ->
        database.expenseDao().updateReceiptUri(expenseId, oldPath, newPath)
    }
}

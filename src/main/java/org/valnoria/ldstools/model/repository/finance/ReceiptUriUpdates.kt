/*
 * Stores receipt file paths in the finance database by listing the receipts directory and issuing
 * one DAO update per file found.
 */
package org.valnoria.ldstools.model.repository.finance

import okio.Path
import org.valnoria.ldstools.core.common.nameWithoutExtension
import org.valnoria.ldstools.database.finance.FinanceDatabase

// Returns null when the receipts directory cannot be listed
private suspend fun updateReceiptUris(
    repository: ExpenseReceiptRepository,
    receiptsDirPath: Path,
    database: FinanceDatabase,
    expenseId: String
): Unit? {
    // Each file's name without extension is passed to the DAO alongside its full path string; an
    // empty directory updates nothing but still yields Unit.
    return repository.fileSystem.listOrNull(receiptsDirPath)?.forEach { path ->
        database.expenseDao().updateReceiptUri(expenseId, path.nameWithoutExtension, path.toString())
    }
}

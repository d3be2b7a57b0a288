/*
 * Passes the arguments to the supplied updateStatus function with database moved ahead of id, and
 * returns its Boolean result.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase

suspend fun updateExpenseStatusAndSchedule(
    id: String,
    database: FinanceDatabase,
    userUuid: String,
    userName: String,
    updateStatus: suspend (FinanceDatabase, String, String, String) -> Boolean,
): Boolean = updateStatus(database, id, userUuid, userName)

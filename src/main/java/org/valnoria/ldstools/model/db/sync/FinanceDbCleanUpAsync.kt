/*
 * Runs the finance cleanup in one Room transaction, with a mutable int holder collecting the
 * deleted row counts that are returned afterwards.
 */
package org.valnoria.ldstools.model.db.sync

import androidx.room.withTransaction

import kotlin.jvm.internal.Ref

import org.valnoria.ldstools.database.finance.FinanceDatabase

internal suspend fun cleanUpFinanceDb(
    financeDatabase: FinanceDatabase,
    unitNumbers: List<Long>,
) = Ref.IntRef().also { removed ->
    financeDatabase.withTransaction {
        cleanUpFinanceDbTransaction(
            removed = removed,
            financeDatabase = financeDatabase,
            unitNumbers = unitNumbers,
        )
    }
}.element

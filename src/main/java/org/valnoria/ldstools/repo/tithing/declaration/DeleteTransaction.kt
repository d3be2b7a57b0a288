/*
 * Returns a suspend block without running it; the caller decides when to run it. The block deletes
 * tithing declaration members by UUID and then whole years, and both deletes are limited to the
 * given proxy flag.
 */
package org.valnoria.ldstools.repo.tithing.declaration

import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.database.finance.FinanceDatabase

/**
 * The body of the delete transaction: the listed members, then the listed years (their stats and
 * members go with them), each only where the year's proxy flag equals isProxy.
 */
internal fun deleteTransaction(
    deletedMemberUuids: List<String>,
    deletedYears: List<Int>,
    database: FinanceDatabase,
    isProxy: Boolean,
): suspend () -> Unit = {
    if (deletedMemberUuids.isNotEmpty()) {
        // An empty list skips its DAO call entirely. The UUID strings are wrapped as
        // IndividualUuid and passed on as given.
        database.tithingDeclarationMemberDao()
            .deleteAllForMemberUuidsAndProxy(deletedMemberUuids.map { IndividualUuid(it) }, isProxy)
    }
    if (deletedYears.isNotEmpty()) {
        database.tithingDeclarationYearDao().deleteAllForYearsAndProxy(deletedYears, isProxy)
    }
}

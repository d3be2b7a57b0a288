/*
 * Writes each pending entry's status and declarer for one year into the finance database in a
 * single Room transaction, then schedules a declaration update for that year and unit.
 */
package org.valnoria.ldstools.repo.tithing.declaration

import androidx.room.withTransaction

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.finance.tithingdeclaration.PendingDeclarationEntry

suspend fun TithingDeclarationRepository.updateTithingDeclarationsAsyncBlock(
    year: Int,
    unitNumber: UnitNumber,
    pendingEntries: List<PendingDeclarationEntry>,
) {
    val financeDatabase = financeDatabaseWrapper.database

    // Both updates for every entry commit or roll back together, so no member keeps a new status
    // with an old declarer.
    financeDatabase.withTransaction {
        pendingEntries.forEach { pendingEntry ->
            financeDatabase.tithingDeclarationMemberDao()
                .updateStatusForMember(
                    memberUuid = pendingEntry.memberUuid,
                    year = year,
                    status = pendingEntry.status,
                    lastModified = PartialDate.now()
                )

            financeDatabase.tithingDeclarationMemberDao()
                .updateDeclarerForMember(
                    memberUuid = pendingEntry.memberUuid,
                    year = year,
                    declarer = pendingEntry.declarer,
                    lastModified = PartialDate.now()
                )
        }
    }

    // Runs only after the transaction commits, and still runs when pendingEntries is empty.
    tithingDeclarationWorkScheduler.scheduleTithingDeclarationUpdate(year, unitNumber, 1)
}

/*
 * Gathers every unsynced change for one covenant path record into a single
 * DirtyCovenantPathRecord, or null when nothing is pending.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DirtyCovenantPathRecord

// Returns null when the record has no unsynced changes
internal suspend fun CovenantPathRepository.getDirtyRecordsForId(
    recordId: String,
): DirtyCovenantPathRecord? {
    val memberDatabase = memberDatabaseWrapper.getDatabase<MemberDatabase>()
    // This check runs first, so a clean record skips the six per-category queries below.
    if (!memberDatabase.covenantPathRecordDao().hasDirtyRecords(recordId)) return null

    // optedOut is read from the record table itself. The other five lists come from their own
    // DAOs, each holding only the dirty rows of this record.
    return DirtyCovenantPathRecord(
        record = recordId,
        optedOut = memberDatabase.covenantPathRecordDao().findOptedOutByIdAndDirty(recordId),
        friends = memberDatabase.covenantPathFriendDao().findAllDirtyForRecord(recordId),
        otherCommitments = memberDatabase.covenantPathOtherCommitmentDao().findAllDirtyForRecord(recordId),
        principles = memberDatabase.covenantPathPrincipleDao().findAllDirtyForRecord(recordId),
        sacramentAttendances = memberDatabase.covenantPathSacramentAttendanceDao()
            .findAllDirtyForRecord(recordId),
        selfReliances = memberDatabase.covenantPathSelfRelianceDao().findAllDirtyForRecord(recordId),
    )
}

/*
 * Applies the same dirty and syncing values to each covenant path row named in a change id set,
 * using one DAO per table. It opens no transaction of its own, so callers such as
 * markDirtyAndSyncing wrap it to keep all six tables consistent.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CPSacramentAttendanceSyncingFlags
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathOtherCommitmentSyncingFlags
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathSelfRelianceSyncingFlags
import org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriendSyncingFlags
import org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrincipleSyncingFlags
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathChangeIds

internal suspend fun markDirtyAndSyncingTransaction(
    database: MemberDatabase,
    ids: CovenantPathChangeIds,
    dirty: Boolean,
    syncing: Boolean,
) {
    // Records are updated from a plain id list, while the other tables take one flag object per
    // row carrying that row's key.
    database.covenantPathRecordDao().updateSyncing(ids.recordIds, dirty, syncing)

    database.covenantPathFriendDao().updateSyncing(ids.friendIds.map { id ->
        CovenantPathFriendSyncingFlags(id.recordId, id.id, dirty, syncing)
    })
    // Principle rows are keyed by record, lesson and id together, so all three are copied into
    // each flag object.
    database.covenantPathPrincipleDao().updateSyncing(ids.principleIds.map { id ->
        CovenantPathPrincipleSyncingFlags(id.recordId, id.lessonId, id.id, dirty, syncing)
    })
    // Sacrament attendance rows are keyed by record and date rather than by an id.
    database.covenantPathSacramentAttendanceDao().updateSyncing(ids.sacramentIds.map { id ->
        CPSacramentAttendanceSyncingFlags(id.recordId, id.date, dirty, syncing)
    })
    database.covenantPathSelfRelianceDao().updateSyncing(ids.selfRelianceIds.map { id ->
        CovenantPathSelfRelianceSyncingFlags(id.recordId, id.id, dirty, syncing)
    })
    database.covenantPathOtherCommitmentDao().updateSyncing(ids.otherCommitments.map { id ->
        CovenantPathOtherCommitmentSyncingFlags(id.recordId, id.id, dirty, syncing)
    })
}

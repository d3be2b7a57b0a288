/*
 * Sets the dirty and syncing flags to the given values on every row named in a
 * CovenantPathChangeIds, across the record table and its five child tables. For each child table,
 * every key in its id list becomes that table's syncing-flags object carrying both flags, and the
 * whole list goes to the table's updateSyncing call. Records need no such object and are updated
 * by id list alone. Only the Int from the other-commitment update is returned, and the results of
 * the other updates are not used.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CPSacramentAttendanceSyncingFlags
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathOtherCommitmentSyncingFlags
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathSelfRelianceSyncingFlags
import org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriendSyncingFlags
import org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrincipleSyncingFlags
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathChangeIds

suspend fun MemberDatabase.markDirtyAndSyncingInTransaction(
    ids: CovenantPathChangeIds,
    dirty: Boolean,
    syncing: Boolean,
): Int {
    // The same dirty and syncing values are applied to every table, so all rows of one change set
    // end in the same state.
    covenantPathRecordDao().updateSyncing(ids.recordIds, dirty, syncing)

    covenantPathFriendDao().updateSyncing(
        ids.friendIds.map {
            CovenantPathFriendSyncingFlags(
                recordId = it.recordId,
                id = it.id,
                dirty = dirty,
                syncing = syncing,
            )
        }
    )

    covenantPathPrincipleDao().updateSyncing(
        ids.principleIds.map {
            // Principle flags need lessonId as well as recordId and id, which matches the
            // three-part key collected for each principle.
            CovenantPathPrincipleSyncingFlags(
                recordId = it.recordId,
                lessonId = it.lessonId,
                id = it.id,
                dirty = dirty,
                syncing = syncing,
            )
        }
    )

    covenantPathSacramentAttendanceDao().updateSyncing(
        ids.sacramentIds.map {
            // Sacrament attendance rows are matched by recordId and date, since their keys carry
            // no id.
            CPSacramentAttendanceSyncingFlags(
                recordId = it.recordId,
                date = it.date,
                dirty = dirty,
                syncing = syncing,
            )
        }
    )

    covenantPathSelfRelianceDao().updateSyncing(
        ids.selfRelianceIds.map {
            CovenantPathSelfRelianceSyncingFlags(
                recordId = it.recordId,
                id = it.id,
                dirty = dirty,
                syncing = syncing,
            )
        }
    )

    // The returned count reflects only the other-commitment rows, not the records or the other
    // child tables.
    return covenantPathOtherCommitmentDao().updateSyncing(
        ids.otherCommitments.map {
            CovenantPathOtherCommitmentSyncingFlags(
                recordId = it.recordId,
                id = it.id,
                dirty = dirty,
                syncing = syncing,
            )
        }
    )
}

/*
 * Sets the dirty and syncing flags on a batch of member attendance rows and visitor attendance
 * rows, giving every row the same two flag values.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceSyncingFlags
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceVisitorSyncingFlag

internal class MarkDirtyAndSyncingAction(
    private val database: MemberDatabase,
    private val ids: List<ClassQuorumAttendanceChangeId>,
    private val visitors: List<ClassQuorumAttendanceVisitorChange>,
    private val dirty: Boolean,
    private val syncing: Boolean,
) {
    /**
     * Member rows are updated first and visitor rows second; only the visitor update's count is
     * returned, so member rows are not counted in the result.
     */
    suspend operator fun invoke(): Int {
        with(database.classQuorumAttendanceDao()) {
            updateSyncing(ids.map {
                // Each change id becomes a flags row keyed by unit, individual and date; the flag
                // values come from the constructor, not from the change.
                ClassQuorumAttendanceSyncingFlags(
                    unitNumber = it.unitNumber,
                    individualUuid = it.individualUuid,
                    date = it.date,
                    dirty = dirty,
                    syncing = syncing,
                )
            })
        }

        return database.classQuorumAttendanceVisitorDao()
            .updateSyncing(visitors.map {
                // Visitor rows are keyed by unit, type and date, with no individual.
                ClassQuorumAttendanceVisitorSyncingFlag(
                    unitNumber = it.unitNumber,
                    type = it.type,
                    date = it.date,
                    dirty = dirty,
                    syncing = syncing,
                )
            })
    }

}

/*
 * Deletes assigned and then serving missionaries in the given units, then orphaned referral
 * missionaries, adding each delete's row count to the caller's counter; it opens no transaction
 * itself.
 */
package org.valnoria.ldstools.model.db.sync

import kotlin.jvm.internal.Ref

import org.valnoria.ldstools.database.missionary.MissionaryDatabase
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType

internal suspend fun cleanUpMissionaryDbTransaction(
    removed: Ref.IntRef,
    missionaryDatabase: MissionaryDatabase,
    unitNumbers: List<Long>,
) {
    removed.element += missionaryDatabase.missionaryDao()
        .deleteMissionariesInUnitsByType(unitNumbers, SourceType.ASSIGNED)
    removed.element += missionaryDatabase.missionaryDao()
        .deleteMissionariesInUnitsByType(unitNumbers, SourceType.SERVING)
    // Takes no unit list, so this delete is not limited to the given units.
    removed.element += missionaryDatabase.missionaryDao()
        .deleteOrphanedReferralMissionaries()
}

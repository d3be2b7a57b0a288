/*
 * Deletes one referral by UUID, then removes referral missionaries left orphaned, inside one Room
 * transaction so both steps commit together or not at all.
 */
package org.valnoria.ldstools.model.repository.missionary

import androidx.room.withTransaction
import org.valnoria.ldstools.database.missionary.MissionaryDatabase

internal class CleanupReferralAction(
    private val database: MissionaryDatabase,
    private val uuid: String,
) {
    suspend operator fun invoke() = database.withTransaction {
        database.referralDao().deleteReferralByUuid(uuid)
        // This step runs after the delete so that it also catches the missionaries the delete just
        // orphaned.
        database.missionaryDao().deleteOrphanedReferralMissionaries()
    }
}

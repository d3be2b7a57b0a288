package org.valnoria.ldstools.model.repository.missionary

import androidx.room.withTransaction
import org.valnoria.ldstools.database.missionary.MissionaryDatabase

internal class DeleteReferralsDataAction(
    private val database: MissionaryDatabase,
) {
    /**
     * Deletes all referrals from the DB
     *
     * @return number of referral missionaries deleted
     */
    suspend operator fun invoke() = database.withTransaction {
        // Referrals are cleared before the orphan sweep, so every referral-only missionary counts
        // as orphaned; reversing the order leaves them behind.
        database.referralDao().deleteAll()
        database.missionaryDao().deleteOrphanedReferralMissionaries()
    }
}

/*
 * Stores synced referrals in one Room transaction, passing a single sync timestamp to the
 * processing; a null list returns early without touching the database.
 */
package org.valnoria.ldstools.model.repository.missionary

import androidx.room.withTransaction
import java.time.OffsetDateTime

internal suspend fun MissionaryRepository.saveReferralsInTransaction(dtoData: MissionaryRepository.DtoReferralData) {
    val items = dtoData.list ?: return
    val lastSyncDate = OffsetDateTime.now()
    val db = missionaryDatabaseWrapper.database
    db.withTransaction { processAndSaveReferralsFromDtoReferrals(db, items, lastSyncDate) }
}

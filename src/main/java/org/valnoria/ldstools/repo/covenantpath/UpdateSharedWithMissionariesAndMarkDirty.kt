package org.valnoria.ldstools.repo.covenantpath

import org.valnoria.ldstools.database.member.MemberDatabase

/**
 * Update the "shared with missionaries" flag and mark the record dirty in a single transaction.
 */
internal suspend fun updateSharedWithMissionariesAndMarkDirty(
    database: MemberDatabase,
    recordId: String,
    sharedWithMissionaries: Boolean,
) {
    // No transaction is opened here, so the caller must wrap both writes in withTransaction to
    // keep the flag and the dirty mark together.
    database.covenantPathRecordDao().updateSharedWithMissionariesForRecord(recordId, sharedWithMissionaries)
    database.covenantPathRecordDao().setDirty(recordId)
}

/*
 * Writes a record's shared-with-missionaries flag and dirty mark in one Room transaction, then
 * schedules covenant path update work using the record's proxy-unit flag and type.
 */
package org.valnoria.ldstools.repo.covenantpath

import androidx.room.withTransaction

/**
 * Set the shared-with-missionaries flag, persist it, and schedule the update work.
 */
suspend fun CovenantPathRepository.setSharedWithMissionariesAndSchedule(
    recordId: String,
    isUser: Boolean,
    sharedWithMissionaries: Boolean,
) {
    val memberDb = memberDatabaseWrapper.database
    // A null proxy-unit result ends the call early, with no write and no scheduled work.
    val isProxyUnit = memberDb.covenantPathRecordDao().isProxyUnit(recordId) ?: return
    val type = memberDb.covenantPathRecordDao().getTypeById(recordId)
    memberDb.withTransaction {
        updateSharedWithMissionariesAndMarkDirty(memberDb, recordId, sharedWithMissionaries)
    }
    // Scheduling follows the committed transaction.
    workScheduler.scheduleCovenantPathUpdate(
        isProxyUnit = isProxyUnit,
        individual = isUser,
        type = type,
        recordId = recordId,
    )
}

/*
 * Checks or unchecks one other commitment on a record, marks the record dirty, and schedules a
 * covenant path update.
 */
package org.valnoria.ldstools.repo.covenantpath

import androidx.room.withTransaction

internal suspend fun CovenantPathRepository.setOtherCommitmentCheckedWork(
    recordId: String?,
    isUser: Boolean,
    id: String,
    checked: Boolean
) {
    // A null record id ends the call before the database is opened.
    recordId ?: return

    val database = memberDatabaseWrapper.getDatabase()
    val isProxy = database.covenantPathRecordDao().isProxyUnit(recordId)
        ?: return

    val type = database.covenantPathRecordDao().getTypeById(recordId)

    // Both writes share one transaction, so neither persists without the other.
    database.withTransaction {
        database.covenantPathOtherCommitmentDao()
            .updateOtherCommitmentCheckedForRecordAndId(recordId, id, checked)

        database.covenantPathRecordDao().setDirty(recordId)
    }

    workScheduler.scheduleCovenantPathUpdate(isProxy, isUser, type, recordId)
}

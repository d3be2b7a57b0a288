/*
 * Sets a self-reliance item checked or unchecked for a covenant path record, writing in a Room
 * transaction and then scheduling a sync update.
 */
package org.valnoria.ldstools.repo.covenantpath

import androidx.room.withTransaction

internal suspend fun CovenantPathRepository.setSelfRelianceCheckedCoroutine(
    recordId: String?,
    isUser: Boolean,
    id: String,
    checked: Boolean
) {
    // Unlike the other setters here, recordId may be null, and a null id means nothing happens.
    if (recordId == null) return
    val memberDatabase = memberDatabaseWrapper.getDatabase()
    val proxyUnit = memberDatabase.covenantPathRecordDao().isProxyUnit(recordId = recordId)
        ?: return

    val type = memberDatabase.covenantPathRecordDao().getTypeById(id = recordId)
    memberDatabase.withTransaction {
        setSelfRelianceCheckedTransaction(
            database = memberDatabase,
            recordId = recordId,
            id = id,
            checked = checked,
        )
    }

    // Runs only after the transaction completes without throwing.
    workScheduler.scheduleCovenantPathUpdate(
        proxyUnit = proxyUnit,
        user = isUser,
        type = type,
        recordId = recordId
    )
}

/*
 * Sets a record's opt-out flag to the given value, then schedules an update with its proxy flag
 * and type.
 */
package org.valnoria.ldstools.repo.covenantpath

internal suspend fun CovenantPathRepository.setOptOutRecordWork(
    recordId: String,
    optOut: Boolean,
    isUser: Boolean
) {
    val database = memberDatabaseWrapper.getDatabase()
    // A null proxy lookup ends the call with no write and no scheduling.
    val isProxy = database.covenantPathRecordDao().isProxyUnit(recordId)
        ?: return

    val type = database.covenantPathRecordDao().getTypeById(recordId)

    database.covenantPathRecordDao().updateOptOutForRecord(recordId, optOut)

    workScheduler.scheduleCovenantPathUpdate(isProxy, isUser, type, recordId)
}

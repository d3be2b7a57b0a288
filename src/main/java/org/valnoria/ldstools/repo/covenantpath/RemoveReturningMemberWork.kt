/*
 * Opts a covenant path record out and schedules an update with its proxy flag and type.
 */
package org.valnoria.ldstools.repo.covenantpath

internal suspend fun CovenantPathRepository.removeReturningMemberWork(recordId: String, isUser: Boolean) {
    val database = memberDatabaseWrapper.getDatabase()
    // If the proxy lookup returns null, the function exits before writing or scheduling anything.
    val isProxy = database.covenantPathRecordDao().isProxyUnit(recordId)
        ?: return

    val type = database.covenantPathRecordDao().getTypeById(recordId)

    database.covenantPathRecordDao().updateOptOutForRecord(recordId, true)

    workScheduler.scheduleCovenantPathUpdate(isProxy, isUser, type, recordId)
}

/*
 * Same flow for a self-reliance item: a null record id or null proxy flag returns early; otherwise
 * the item's checked state is written, then an update is scheduled with the record's type.
 */
package org.valnoria.ldstools.model.repository.missionary

internal suspend fun CovenantPathRepository.setSelfRelianceCheckedAsync(
    recordId: String?,
    id: String,
    checked: Boolean,
    isUser: Boolean,
) {
    recordId ?: return
    val memberDatabase = memberDatabaseWrapper.getDatabase()
    val isProxyUnit = memberDatabase.covenantPathRecordDao().isProxyUnit(recordId) ?: return
    val type = memberDatabase.covenantPathRecordDao().getTypeById(recordId)
    memberDatabase.covenantPathSelfRelianceDao()
        .updateSelfRelianceCheckedForRecordAndId(recordId = recordId, id = id, checked = checked)
    workScheduler.scheduleCovenantPathUpdate(isProxyUnit, isUser, type, recordId)
}

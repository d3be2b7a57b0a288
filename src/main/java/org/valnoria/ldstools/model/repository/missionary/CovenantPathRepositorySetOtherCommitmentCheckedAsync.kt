/*
 * Marks one other-commitment item of a covenant path record checked or unchecked in the member
 * database, then schedules background work for that record.
 */
package org.valnoria.ldstools.model.repository.missionary

internal suspend fun CovenantPathRepository.setOtherCommitmentCheckedAsync(
    recordId: String?,
    id: String,
    checked: Boolean,
    isUser: Boolean,
) {
    recordId?.let {
        val memberDatabase = memberDatabaseWrapper.getDatabase()
        // A null proxy flag ends the block, so nothing is written or scheduled.
        val isProxyUnit = memberDatabase.covenantPathRecordDao().isProxyUnit(recordId) ?: return@let
        val type = memberDatabase.covenantPathRecordDao().getTypeById(recordId)
        memberDatabase.covenantPathOtherCommitmentDao()
            .updateOtherCommitmentCheckedForRecordAndId(
                recordId = recordId,
                id = id,
                checked = checked,
            )
        workScheduler.scheduleCovenantPathUpdate(isProxyUnit, isUser, type, recordId)
    }
}

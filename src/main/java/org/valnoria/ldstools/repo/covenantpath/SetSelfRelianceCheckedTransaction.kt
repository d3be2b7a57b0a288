/*
 * Updates the checked flag of one self-reliance item for a record, then marks the record dirty;
 * the coroutine caller wraps both in one transaction.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun setSelfRelianceCheckedTransaction(
    database: MemberDatabase,
    recordId: String,
    id: String,
    checked: Boolean
) {
    database.covenantPathSelfRelianceDao().updateSelfRelianceCheckedForRecordAndId(
        recordId = recordId,
        id = id,
        checked =  checked
    )
    database.covenantPathRecordDao().setDirty(recordId = recordId)
}

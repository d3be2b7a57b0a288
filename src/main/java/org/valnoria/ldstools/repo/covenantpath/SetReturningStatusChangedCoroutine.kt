/*
 * Saves a returning-status change date on a covenant path record with one DAO call, without a
 * transaction or a scheduled update.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valroro.membertools.shared.sync.data.date.PartialDate

internal suspend fun CovenantPathRepository.setReturningStatusChangedCoroutine(
    recordId: String,
    date: PartialDate
) {
    val memberDatabase = memberDatabaseWrapper.getDatabase()
    memberDatabase.covenantPathRecordDao().updateReturningStatusChangeForRecord(
        recordId = recordId,
        returningStatusChange = date,
    )
}

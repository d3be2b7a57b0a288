/*
 * Records whether a lesson principle was taught for a covenant path record, runs the write in a
 * Room transaction, then schedules a sync update for that record.
 */
package org.valnoria.ldstools.repo.covenantpath

import androidx.room.withTransaction

internal suspend fun CovenantPathRepository.setPrincipleTaughtCoroutine(
    recordId: String,
    isUser: Boolean,
    lessonId: String,
    id: String,
    taught: Boolean,
) {
    val memberDatabase = memberDatabaseWrapper.getDatabase()
    // A null proxy-unit result stops everything: nothing is written and no update is scheduled.
    val proxyUnit = memberDatabase.covenantPathRecordDao().isProxyUnit(recordId = recordId)
        ?: return
    val type = memberDatabase.covenantPathRecordDao().getTypeById(id = recordId)
    memberDatabase.withTransaction {
        setPrincipleTaughtTransaction(
            database = memberDatabase,
            recordId = recordId,
            lessonId = lessonId,
            id = id,
            taught = taught,
        )
    }

    // Reached only after the transaction commits, since an exception from it propagates and skips
    // scheduling.
    workScheduler.scheduleCovenantPathUpdate(
        proxyUnit = proxyUnit,
        user = isUser,
        type = type,
        recordId = recordId
    )
}

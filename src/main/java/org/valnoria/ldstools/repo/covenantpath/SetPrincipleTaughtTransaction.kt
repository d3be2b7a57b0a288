/*
 * Updates one principle's taught flag for a record and lesson, then marks the record dirty; the
 * calling coroutine runs both steps in one transaction so they commit together.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun setPrincipleTaughtTransaction(
    database: MemberDatabase,
    recordId: String,
    lessonId: String,
    id: String,
    taught: Boolean,
) {
    database.covenantPathPrincipleDao().updatePrincipleTaughtForRecord(
        recordId = recordId,
        lessonId = lessonId,
        id = id,
        taught = taught,
    )
    database.covenantPathRecordDao().setDirty(recordId = recordId)
}

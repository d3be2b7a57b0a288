/*
 * Saves one progress record of a given covenant path type inside a single Room transaction.
 */
package org.valnoria.ldstools.repo.covenantpath

import androidx.room.withTransaction

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun CovenantPathRepository.savePersonalProgressRecordWork(
    database: MemberDatabase,
    record: DtoCovenantPathRecord,
    type: CovenantPathType
) {
    // withTransaction makes all writes done by saveProgressRecord commit together or roll back
    // together.
    database.withTransaction { saveProgressRecord(database, record, type) }
}

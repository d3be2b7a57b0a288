/*
 * Saves one personal progress record from a DTO inside a Room transaction on the given database.
 */
package org.valnoria.ldstools.model.repository.missionary

import androidx.room.withTransaction
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun CovenantPathRepository.savePersonalProgressRecordBlock(
    database: MemberDatabase,
    dtoRecord: DtoCovenantPathRecord,
    type: CovenantPathType,
) {
    // If saveProgressRecord throws, the transaction is rolled back, so its writes land together or
    // not at all.
    database.withTransaction {
        saveProgressRecord(
            database = database,
            dtoRecord = dtoRecord,
            type = type,
        )
    }
}

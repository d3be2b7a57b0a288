/*
 * Replaces one personal progress record: the stored row for the id is deleted, then the DTO is
 * saved as a new member record.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType

internal suspend fun CovenantPathRepository.refreshPersonalProgressRecordsBlock(
    id: String,
    dto: DtoCovenantPathRecord,
) {
    deleteCovenantPathRecordForId(id)

    processAndSaveCovenantPathRecords(
        dtos = listOf(dto),
        type = CovenantPathType.NEW_MEMBER,
    )
}

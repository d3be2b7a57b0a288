package org.valnoria.ldstools.repo.covenantpath

import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType

/**
 * Replaces a single record without touching the others stored for its unit.
 */
internal suspend fun CovenantPathRepository.refreshPersonalProgressRecordsTransaction(
    response: ApiResponse.Success<DtoCovenantPathRecord>
) {
    // Remove any stored copy of this record before saving the new one
    val covenantPathRecordUuid = response.data.id
    deleteCovenantPathRecordForId(covenantPathRecordUuid)

    // Process personal progress record into the database
    processAndSaveCovenantPathRecords(
        dtoCovenantPathRecords = listOf(response.data),
        type = CovenantPathType.NEW_MEMBER,
        includesAllRecords = false
    )
}

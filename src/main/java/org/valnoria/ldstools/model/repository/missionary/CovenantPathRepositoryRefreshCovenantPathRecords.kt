/*
 * Refreshes all covenant path records for a set of units: dirty records are gathered first, the
 * units' stored records are cleared, then every DTO is saved against that dirty set.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType

internal suspend fun CovenantPathRepository.refreshCovenantPathRecordsBlock(
    unitNumbers: List<Long>,
    type: CovenantPathType,
    dtos: List<DtoCovenantPathRecord>,
) {
    val areNotificationsEnabled = areNotificationsEnabled()
    // Captured before the delete so unsynced edits survive it.
    val dirtyRecords = getDirtyRecordsForUnits(unitNumbers, type)

    deleteCovenantPathRecordsForUnits(unitNumbers = unitNumbers)

    dtos.forEach { record ->
        processAndSaveCovenantPathRecords(
            dtoRecord = record,
            dirtyRecords = dirtyRecords,
            type = type,
            notificationsEnabled = areNotificationsEnabled,
        )
    }
}

/*
 * Replaces stored covenant path records one by one with incoming DTOs, passing each record's dirty
 * local copy on to the save step.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun CovenantPathRepository.processAndSaveCovenantPathRecordsBlock(
    dtos: List<DtoCovenantPathRecord>,
    database: MemberDatabase,
    type: CovenantPathType,
) {
    // Read once, so all records in the batch share one setting.
    val notificationsEnabled = areNotificationsEnabled()
    for (record in dtos) {
        // DTOs without an id are skipped.
        val id = record.id ?: continue

        // Read before the delete, which would otherwise remove the dirty copy.
        val dirtyRecordsForId = getDirtyRecordsForId(id)
        deleteCovenantPathRecordForId(id)

        processAndSaveCovenantPathRecord(
            dtoRecord = record,
            dirtyRecord = dirtyRecordsForId,
            database = database,
            type = type,
            notificationsEnabled = notificationsEnabled,
        )
    }
}

/*
 * Writes every schedule inside one Room transaction, so a throwing call rolls back the whole
 * batch.
 */
package org.valnoria.ldstools.model.data.temple

import androidx.room.withTransaction

import java.time.OffsetDateTime

import org.valroro.membertools.shared.sync.dto.DtoTempleSchedule

suspend fun TempleRepository.processAndSaveTempleSchedules(dtoTempleSchedules: List<DtoTempleSchedule>) {
    if (dtoTempleSchedules.isEmpty()) {
        return
    }
    // Taken once so all schedules share one timestamp.
    val now = OffsetDateTime.now()
    val db = templeDatabaseWrapper.database
    db.withTransaction {
        for (dtoTempleSchedule in dtoTempleSchedules) {
            processAndSaveTempleSchedule(dtoTempleSchedule, now)
        }
    }
}

/*
 * Saves a downloaded temple list in one Room transaction, stamping all records with a single time,
 * then stores that time as the last sync.
 */
package org.valnoria.ldstools.model.repository.temple

import androidx.room.withTransaction

import java.time.OffsetDateTime

import kotlinx.datetime.toKotlinInstant

import org.valroro.membertools.shared.sync.dto.DtoTemple

private suspend fun TempleRepository.processAndSaveTemplesList(dtoTemples: List<DtoTemple>) {
    // An empty list returns early and leaves the last-sync time unchanged.
    if (dtoTemples.isEmpty()) return
    val time = OffsetDateTime.now()

    val database = templeDatabaseWrapper.database
    database.withTransaction {
        for (temple in dtoTemples) {
            processAndSaveTemple(database, temple, time)
        }
    }
    // Runs only after the transaction finishes, so a failed save leaves the sync time as it was.
    syncPreferenceDataSource.setLastTempleListSync(time.toInstant().toKotlinInstant())
}

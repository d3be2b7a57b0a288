/*
 * Saves every temple DTO in list order through processAndSaveTemple, giving each the same database
 * and timestamp; no transaction is opened here.
 */
package org.valnoria.ldstools.model.repository.temple

import java.time.OffsetDateTime

import org.valroro.membertools.shared.sync.dto.DtoTemple
import org.valnoria.ldstools.database.temple.TempleDatabase

private suspend fun TempleRepository.processAndSaveTemples(
    dtos: List<DtoTemple>,
    database: TempleDatabase,
    time: OffsetDateTime
) {
    for (temple in dtos) {
        processAndSaveTemple(database, temple, time)
    }
}

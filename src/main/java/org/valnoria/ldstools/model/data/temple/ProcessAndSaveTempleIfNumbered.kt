/*
 * Saves a temple DTO via processAndSaveTemple only when the DTO is non-null and its unit number is
 * not zero.
 */
package org.valnoria.ldstools.model.data.temple

import java.time.OffsetDateTime

import org.valroro.membertools.shared.sync.dto.DtoTemple
import org.valnoria.ldstools.database.temple.TempleDatabase

suspend fun TempleRepository.processAndSaveTempleIfNumbered(dtoTemple: DtoTemple?, now: OffsetDateTime) {
    dtoTemple ?: return
    if (dtoTemple.unitNumber == 0L) {
        return
    }

    val db = templeDatabaseWrapper.database as TempleDatabase
    db.processAndSaveTemple(dtoTemple, now)
}

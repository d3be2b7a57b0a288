/*
 * Converts dedication DTOs into TempleDedication rows and inserts them in one insertAll call.
 * Entries with no date, dedicatedBy or prayer are dropped one by one.
 */
package org.valnoria.ldstools.model.data.temple

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.dto.DtoTempleDedication
import org.valnoria.ldstools.database.temple.TempleDatabase
import org.valnoria.ldstools.database.temple.entities.dedication.TempleDedication

suspend fun TempleRepository.processAndSaveTempleDedications(dtoTempleDedication: DtoTempleDedication) {
    // A null list returns without writing; an empty list skips the loop, so the unit number is
    // never checked and insertAll gets an empty list.
    val dedications = dtoTempleDedication.dedications ?: return
    val templeDedications = mutableListOf<TempleDedication>()
    for (dedication in dedications) {
        val templeDedication = run {
            // a missing unit number aborts the whole save
            val unitNumber = dtoTempleDedication.unitNumber ?: return
            // return@run null only leaves the run block, so the elvis continue below skips just
            // this entry.
            val date = dedication.date?.let { PartialDate.parse(it) } ?: return@run null
            val dedicatedBy = dedication.dedicatedBy ?: return@run null
            val prayer = dedication.prayer ?: return@run null
            TempleDedication(unitNumber = unitNumber, date = date, dedicatedBy = dedicatedBy, prayer = prayer)
        } ?: continue
        templeDedications += templeDedication
    }
    val db = templeDatabaseWrapper.database as TempleDatabase
    db.templeDedicationDao().insertAll(templeDedications)
}

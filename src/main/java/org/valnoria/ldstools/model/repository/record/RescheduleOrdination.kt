/*
 * Re-inserts an ordination under a new worker ID with its error cleared, and reports whether the
 * insert produced a row.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.Ordination

suspend fun RecordMemberInfoDatabase.rescheduleOrdination(
    entity: Ordination,
    workerId: String
): Boolean {
    val newEntity = entity.copy(
        workerId = workerId,
        error = null,
    )
    // Returns false only when the first row ID from the insert is 0.
    return ordinationDao().insert(newEntity).first() != 0L
}

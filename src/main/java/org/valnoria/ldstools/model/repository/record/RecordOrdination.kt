/*
 * Stores a copy of an ordination tagged with the given worker ID and reports whether the insert
 * produced a row.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.Ordination

suspend fun RecordMemberInfoDatabase.recordOrdination(
    ordinationEntity: Ordination,
    workerId: String
): Boolean {
    val entity = ordinationEntity.copy(
        workerId = workerId,
    )
    // Returns true unless the first returned row ID is 0.
    return ordinationDao().insert(entity).first() != 0L
}

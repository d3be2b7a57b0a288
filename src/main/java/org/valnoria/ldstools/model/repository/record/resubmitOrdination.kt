/*
 * Resubmits an ordination by storing it again under a new worker id.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.Ordination

/**
 * Inserts a copy carrying workerId and returns true unless the first returned row id is 0.
 */
internal suspend fun RecordMemberInfoDatabase.resubmitOrdination(
    ordination: Ordination,
    workerId: String,
): Boolean =
    ordinationDao().insert(
        ordination.copy(
            workerId = workerId,
        )
    ).first() != 0L

/*
 * Records the worker id for a retried ordination send.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.Ordination

/**
 * Updates the row matched by unitNumber, individualUuid and type. Returns true when at least one
 * row changed and false when none matched.
 */
internal suspend fun RecordMemberInfoDatabase.retrySendingOrdinationUpdateWorkerId(
    ordination: Ordination,
    workerId: String,
): Boolean =
    ordinationDao().updateWorkerId(
        unitNumber = ordination.unitNumber,
        individualUuid = ordination.individualUuid,
        type = ordination.type,
        workerId = workerId,
    ) > 0

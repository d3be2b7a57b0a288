/*
 * Clears ministering data for one type and a set of units inside a single Room transaction. That
 * way, a failure rolls back every step.
 */
package org.valnoria.ldstools.model.repository.ministering

import androidx.room.withTransaction
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.MemberDatabase

suspend fun MinisteringLocalSource.deleteMinisteringData(
    database: MemberDatabase,
    type: MinisteringType,
    unitNumbers: List<Long>?,
    units: List<Long>,
): Int = database.withTransaction {
    // The `unitNumbers` list wins whenever it is non-null, even if it is empty. `units` is used
    // only when it is null.
    database.ministeringDistrictDao().deleteAllByTypeAndUnits(type, unitNumbers ?: units)
    // The orphan cleanups run after the district delete inside the same transaction, so they see
    // those rows already removed.
    database.ministeringInterviewDao().deleteAllOrphanedInterviews()
    database.ministeringAssignmentDao().deleteAllOrphanedAssignments()
    // This call's Int is the transaction's result, so the returned count covers only unassigned
    // rows.
    database.ministeringUnassignedDao().deleteAllByTypeAndUnits(type, unitNumbers ?: units)
}

/*
 * Deletes ministering interviews for one type and a set of units inside a Room transaction. It
 * prefers `unitNumbers` over `units` whenever `unitNumbers` is non-null.
 */
package org.valnoria.ldstools.model.repository.ministering

import androidx.room.withTransaction
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.MemberDatabase

suspend fun MinisteringLocalSource.deleteMinisteringInterviews(
    database: MemberDatabase,
    type: MinisteringType,
    unitNumbers: List<Long>?,
    units: List<Long>,
) {
    database.withTransaction {
        database.ministeringInterviewDao().deleteAllByTypeAndUnits(type, unitNumbers ?: units)
    }
}

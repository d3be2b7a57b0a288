/*
 * Searches member individuals for a move-in record by the record's unit number and the query text,
 * returning a flow of matches.
 */
package org.valnoria.ldstools.model.repository.record

import kotlinx.coroutines.flow.emptyFlow

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInRecord

internal suspend fun MoveInRecordRepository.searchIndividualsForMoveInRecord(
    query: String,
    record: MoveInRecord?,
    memberDatabase: MemberDatabase,
) = when (record) {
    // With no record there is no unit number to search, so the caller gets a flow that completes
    // without emitting.
    null -> emptyFlow()
    else -> findIndividualsForUnitNumberFlow(
        memberDatabase,
        record.unitNumber,
        query,
    )
}

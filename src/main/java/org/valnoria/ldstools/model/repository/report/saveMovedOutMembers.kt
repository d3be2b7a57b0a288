/*
 * Stores moved-out member records, then deletes those in the listed units whose uuids are not
 * listed.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.membermovedout.MemberMovedOut

internal suspend fun saveMovedOutMembers(
    database: MemberDatabase,
    records: List<MemberMovedOut>,
    uuids: List<String>,
    unitNumberNumbers: List<Long>,
) {
    database.memberMovedOutDao().insertAll(records)
    // Runs after the insert, so a just-inserted record whose uuid is absent from uuids is removed
    // as well.
    database.memberMovedOutDao().deleteMembersInUnitNumbersAndNotInUuids(uuids, unitNumberNumbers)
}

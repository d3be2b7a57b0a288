/*
 * Deletes households by unit number, by UUID, or by both when both lists are given.
 */
package org.valnoria.ldstools.model.repository.household

import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun deleteHouseholdsData(
    unitNumbers: List<Long>?,
    database: MemberDatabase,
    householdUuids: List<String>?,
    units: List<Long>,
) {
    unitNumbers?.also { database.householdDao().deleteHouseholdsForUnitNumbers(it) }

    householdUuids?.also { database.householdDao().deleteHouseholdsForUuids(it) }

    // Falls back to every unit in units only when both filters are null, so an empty list does not
    // trigger it.
    if (unitNumbers == null && householdUuids == null) {
        database.householdDao().deleteHouseholdsForUnitNumbers(units)
    }
}

/*
 * Finds a household's display row by UUID and passes it, with the same database, to
 * getDisplayHouseholdWithMembersForHousehold. A null UUID or no matching row yields null.
 */
package org.valnoria.ldstools.model.repository.household

import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers

internal suspend fun HouseholdRepository.getDisplayHouseholdWithMembers(householdUuid: String?): DisplayHouseholdWithMembers? {
    if (householdUuid == null) {
        return null
    }
    val database = memberDatabaseWrapper.getDatabase()
    val displayHousehold = database.householdDao().findDisplayHouseholdByUuid(householdUuid) ?: return null
    return getDisplayHouseholdWithMembersForHousehold(displayHousehold, database)
}

/*
 * Follows the same path as the plain display lookup, but reads the row through the family-name
 * query and finishes through getDisplayHouseholdWithMembersAndDisplayNameForHousehold.
 */
package org.valnoria.ldstools.model.repository.household

import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers

internal suspend fun HouseholdRepository.getDisplayHouseholdWithMembersAndFamilyName(householdUuid: String?): DisplayHouseholdWithMembers? {
    if (householdUuid == null) {
        return null
    }
    val database = memberDatabaseWrapper.getDatabase()
    // The elvis return skips the helper entirely when no household matches.
    val displayHousehold =
        database.householdDao().findDisplayHouseholdWithFamilyNameByUuid(householdUuid) ?: return null
    return getDisplayHouseholdWithMembersAndDisplayNameForHousehold(displayHousehold, database)
}

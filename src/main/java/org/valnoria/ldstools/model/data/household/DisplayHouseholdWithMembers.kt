package org.valnoria.ldstools.model.data.household

import org.valnoria.ldstools.repo.member.household.DisplayHousehold
import org.valnoria.ldstools.repo.member.household.HouseholdMember

/**
 * A household with its members split into heads and the others; downloadEnabled tells whether
 * member photos may be downloaded.
 */
data class DisplayHouseholdWithMembers(
    val household: DisplayHousehold,
    val headsOfHousehold: List<HouseholdMember>,
    val householdMembers: List<HouseholdMember>,
    val downloadEnabled: Boolean,
) {
    /**
     * The given names of the members who are not heads, comma separated.
     */
    val childrenNames: String
        get() = householdMembers.joinToString { it.givenName }
}

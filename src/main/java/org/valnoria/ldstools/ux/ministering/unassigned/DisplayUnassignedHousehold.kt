/*
 * Groups a household's uuid and display name with its members, split into heads and children.
 */
package org.valnoria.ldstools.ux.ministering.unassigned

data class DisplayUnassignedHousehold(
    val householdUuid: String,
    val displayName: String,
    val heads: List<HouseholdMember>,
    val children: List<HouseholdMember>
)

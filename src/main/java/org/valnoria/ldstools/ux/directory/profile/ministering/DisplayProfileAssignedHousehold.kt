/*
 * Household assignment identified by unit number and household UUID, with its display name.
 */
package org.valnoria.ldstools.ux.directory.profile.ministering

data class DisplayProfileAssignedHousehold(
    val unitNumber: Long,
    val householdUuid: String,
    override val displayName: String,
) : DisplayProfileAssigned

/*
 * Holds one household's identifiers, unit number and display name, with its heads and children
 * kept as separate lists.
 */
package org.valnoria.ldstools.ux.ministering.assigned

data class DisplayMinisteringHousehold(
    val householdUuid: String,
    val individualUuid: String?,
    val unitNumber: Long,
    val displayName: String,
    val heads: List<MinisteringIndividual>,
    val children: List<MinisteringIndividual>
)

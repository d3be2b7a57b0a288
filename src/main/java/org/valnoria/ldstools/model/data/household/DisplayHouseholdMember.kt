/*
 * Holds one household member's identifiers, head and proxy flags and given name for display, with
 * the photo URI as a Flow whose null emissions mean no photo.
 */
package org.valnoria.ldstools.model.data.household

import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.household.HouseholdUuid
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber

data class DisplayHouseholdMember(
    val individualUuid: IndividualUuid,
    val householdUuid: HouseholdUuid,
    val unitNumber: UnitNumber,
    val head: Boolean,
    val givenName: String,
    val proxy: Boolean,
    val photoUriFlow: Flow<String?>,
)

/*
 * Describes an individual by household, unit and display name, with an optional address and
 * latitude and longitude that are each nullable on their own.
 */
package org.valnoria.ldstools.database.member.individual

import org.valnoria.ldstools.core.data.household.HouseholdUuid
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber

data class WithoutAssignmentIndividual(
    val individualUuid: IndividualUuid,
    val householdUuid: HouseholdUuid,
    val unitNumber: UnitNumber,
    val displayName: String,
    val address: String?,
    val lat: Double?,
    val lng: Double?,
)

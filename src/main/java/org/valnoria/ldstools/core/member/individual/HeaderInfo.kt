/*
 * Bundles an individual's, household's and unit's identifiers with a preferred name and the
 * editContact flag, with data-class equality.
 */
package org.valnoria.ldstools.core.member.individual

import org.valnoria.ldstools.core.data.household.HouseholdUuid
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber

data class HeaderInfo(
    val unitNumber: UnitNumber,
    val individualUuid: IndividualUuid,
    val householdUuid: HouseholdUuid,
    val preferredName: String,
    val editContact: Boolean,
)

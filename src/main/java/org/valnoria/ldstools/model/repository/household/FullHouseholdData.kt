/*
 * Bundles one household row with the full data of each member individual.
 */
package org.valnoria.ldstools.model.repository.household

import org.valnoria.ldstools.database.member.entities.household.HouseholdEntity

data class FullHouseholdData(
    val household: HouseholdEntity,
    val individuals: List<FullIndividualData>,
)

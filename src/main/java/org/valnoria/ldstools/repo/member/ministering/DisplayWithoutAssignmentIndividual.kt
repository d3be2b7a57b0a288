/*
 * Represents one individual without a ministering assignment as an actionable item, with
 * household, unit, display name, optional address and coordinates, and a thumbnail supplied as a
 * Flow.
 */
package org.valnoria.ldstools.repo.member.ministering

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.valnoria.ldstools.core.data.household.HouseholdUuid
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.repo.member.ActionableItem

data class DisplayWithoutAssignmentIndividual(
    override val individualUuid: IndividualUuid,
    override val householdUuid: HouseholdUuid,
    val unitNumber: UnitNumber,
    override val displayName: String,
    override val address: String?,
    override val lat: Double?,
    override val lng: Double?,
    // Emits a single null when no thumbnail is provided
    val thumbnailFlow: Flow<Any?> = flow { emit(null) },
) : ActionableItem {
    // Declared in the body, so it starts null and is left out of the data class equals, hashCode
    // and copy.
    override var additionalInfo: CharSequence? = null
        private set

    // Fixed for every instance and, like additionalInfo, outside equality.
    override val mapItemType: MapItemType = MapItemType.INDIVIDUAL
}

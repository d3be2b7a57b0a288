/*
 * Joins a possibly null unit and the photos flag into one Pair, the shape
 * UnitOrdinanceCandidatesFlow destructures.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal class HouseholdUnitPhotosPair {
    suspend operator fun invoke(
        unit: ChurchUnit?,
        photosEnabled: Boolean,
    ): Pair<ChurchUnit?, Boolean> {
        return unit to photosEnabled
    }
}

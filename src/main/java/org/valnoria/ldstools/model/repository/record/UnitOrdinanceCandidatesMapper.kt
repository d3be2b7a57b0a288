/*
 * Builds OrdinanceCandidates from a list of individuals plus the unit's stake flag and the photos
 * setting, both fixed when the mapper is created.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.individual.ListIndividual
import org.valnoria.ldstools.model.data.record.ordinance.OrdinanceCandidates

internal class UnitOrdinanceCandidatesMapper(private val unit: ChurchUnit, private val photosEnabled: Boolean) {
    /**
     * UnitOrdinanceCandidatesFlow calls this once per emitted list.
     */
    suspend operator fun invoke(list: List<ListIndividual>): OrdinanceCandidates {
        return OrdinanceCandidates(
            list,
            unit.isStakeUnit,
            photosEnabled,
        )
    }
}

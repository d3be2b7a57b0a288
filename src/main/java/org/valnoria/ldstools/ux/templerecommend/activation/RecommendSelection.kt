/*
 * Models a selection as one of two data classes that both carry an individual and a unit, so
 * callers can read those two without checking the case.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.core.data.unit.UnitNumber

sealed interface RecommendSelection {
    val unitNumber: UnitNumber
    val individualUuid: IndividualUuid

    data class SelectedIndividual(
        override val individualUuid: IndividualUuid,
        override val unitNumber: UnitNumber,
    ) : RecommendSelection

    /**
     * Adds a recommend number, so this case points at one specific recommend.
     */
    data class SelectedRecommend(
        override val individualUuid: IndividualUuid,
        override val unitNumber: UnitNumber,
        val recommendNumber: RecommendNumber,
    ) : RecommendSelection
}

/*
 * Describes where the ordinance detail pane can go: each subclass carries the unit, individual and
 * ordinance type it needs and passes its individual up as the shared selected individual.
 */
package org.valnoria.ldstools.ux.record.ordinances

import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType

/**
 * selectedIndividualUuid is nullable here, though both subclasses always supply one.
 */
sealed class DetailNavigation(val selectedIndividualUuid: IndividualUuid?) {
    data class RecordOrdinances(val ordinance: RecordOrdinanceType, val unitNumber: UnitNumber, val individualUuid: IndividualUuid, val type: OrdinanceType) : DetailNavigation(individualUuid)
    data class SubmitMelchizedekRecommendation(val unitNumber: UnitNumber, val individualUuid: IndividualUuid, val type: OrdinanceType) : DetailNavigation(individualUuid)
}

/*
 * Asks the repository's feature store for access to the manageRecords feature set within one unit,
 * returned as its flow.
 */
package org.valnoria.ldstools.model.repository.record

import org.valroro.membertools.shared.sync.data.FeatureType

class UnitFeatureAccessFlow constructor(
    private val repository: RecordMemberInfoRepository,
) {
    suspend operator fun invoke(
        unitNumber: Long,
    ) = repository.featureRepository.getAccessByUnitFlow(FeatureType.manageRecords, unitNumber)
}

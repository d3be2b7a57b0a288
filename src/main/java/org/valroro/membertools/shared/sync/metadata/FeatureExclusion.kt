package org.valroro.membertools.shared.sync.metadata

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData
import org.valroro.membertools.shared.sync.model.SyncState

/**
 * Create and store information about the feature for syncing purposes
 *
 * @param features The features that should match
 * @param unitNumbers The unit numbers that should match (empty matches any unit)
 */
data class FeatureExclusion(
    private val features: List<FeatureType>,
    private val unitNumbers: List<Long>,
) {
    /**
     * True only when the feature is listed; an empty unitNumbers list accepts any unit, while an
     * empty features list never matches.
     */
    fun matches(syncState: SyncState) = (features.contains(syncState.feature))
            && (unitNumbers.isEmpty() || unitNumbers.contains(syncState.unitNumber))

    /**
     * Same rule as the SyncState overload, applied to SyncData, so both checks must change
     * together.
     */
    fun matches(syncData: SyncData) = (features.contains(syncData.feature))
            && (unitNumbers.isEmpty() || unitNumbers.contains(syncData.unitNumber))
}

/*
 * Pairs a feature with an optional nonHomeUnits flag.
 */
package org.valroro.membertools.shared.sync.model

import org.valroro.membertools.shared.sync.data.FeatureType

data class SyncExclusion(
    val feature: FeatureType,
    val nonHomeUnits: Boolean?,
)

package org.valroro.membertools.shared.sync.metadata

import org.valroro.membertools.shared.sync.data.FeatureType

/**
 * The state of a failure, including which feature and unit number has failed.
 * @property feature The feature that failed.
 * @property unitNumber The unit number that failed.
 */
data class FailureState(val feature: FeatureType, val unitNumber: Long?)

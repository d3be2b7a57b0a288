/*
 * Mutable pair of a feature type and unit numbers, defaulting to null and an empty list.
 */
package org.valroro.membertools.shared.sync.dto

import org.valroro.membertools.shared.sync.data.FeatureType

data class DtoReportFailure(
    var type: FeatureType? = null,
    var unitNumbers: List<Long> = listOf(),
)

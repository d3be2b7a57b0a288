package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Represents the state of a sync.
 *
 * @property epoch Epoch of the sync
 * @property features Features to sync
 * @property unitNumbers Units to include in the sync
 * @property dates Dates to include in the sync
 * @property version Version of the sync state
 */
@Serializable
data class DtoSyncState(
    val epoch: Long,
    val features: List<FeatureType>,
    val unitNumbers: List<Long>?,
    val dates: List<@Serializable(PartialDateSerializer::class) PartialDate>?,
    val version: String?
)

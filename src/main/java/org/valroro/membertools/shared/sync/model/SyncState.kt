package org.valroro.membertools.shared.sync.model

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate

/**
 * Unlike SyncData, unitNumber and date have no defaults, so every state names both, even if null.
 * SyncData.matches compares against them.
 */
data class SyncState(
    val feature: FeatureType,
    val unitNumber: Long?,
    val date: PartialDate?,
    val version: String,
    val epoch: Long
) {
    // The same feature, unit and date as sync data, without the version and epoch.
    fun toSyncData(): SyncData = SyncData(feature, unitNumber, date)
}

package org.valroro.membertools.shared.sync.metadata

import kotlinx.datetime.Instant

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncState
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

/**
 * Provides metadata about the sync state, such as excluded file features, previous sync states, and sync time restrictions.
 */
data class SyncMetadata(
    val dataSyncStates: List<SyncState>,
    val filesSyncStates: List<SyncState>,
    val filesExcludes: List<FeatureType>,
    val manualSyncAvailable: Instant?,
    val automaticSyncAvailable: Instant?,
    val proxyHeader: ProxyHeader?,
    val automaticFlag: Boolean,
    val appVersion: String,
) {
    /**
     * The instant in time when the next sync for [manualSync] should be allowed.
     */
    fun getSyncAvailable(manualSync: Boolean): Instant =
        (if (manualSync) manualSyncAvailable else automaticSyncAvailable).orDawnOfTime()
}

/**
 * A missing time becomes Instant.DISTANT_PAST, which is earlier than any real time, so a sync with
 * no recorded limit is always allowed.
 */
private fun Instant?.orDawnOfTime(): Instant = this ?: Instant.DISTANT_PAST

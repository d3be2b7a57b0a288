/*
 * Bundles sync metadata into one immutable value: the stored sync states, the failure states, two
 * nullable instants for manual and automatic sync, and status flags.
 */
package org.valroro.membertools.shared.sync.metadata

import kotlinx.datetime.Instant
import org.valroro.membertools.shared.sync.model.SyncState

data class SyncMetadataResult(
    val syncStates: List<SyncState>,
    val proxy: Boolean,
    val manualSyncAvailable: Instant?,
    val automaticSyncAvailable: Instant?,
    val authorized: Boolean,
    val registered: Boolean,
    val dataFailures: Boolean,
    val retryDisabled: Boolean,
    val failures: List<FailureState>,
)

/*
 * Bundles a files sync's states, failures and flags for MetadataSource.updateFilesSyncMetadata to
 * record.
 */
package org.valroro.membertools.shared.sync.metadata

import org.valroro.membertools.shared.sync.model.SyncState

data class SyncFilesMetadataResult(
    val syncStates: List<SyncState>,
    val proxy: Boolean,
    val dataFailures: Boolean,
    val retryDisabled: Boolean,
    val failures: List<FailureState>,
)

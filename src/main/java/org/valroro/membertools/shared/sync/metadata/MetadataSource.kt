package org.valroro.membertools.shared.sync.metadata

/**
 * An interface for a service that can provide sync metadata and update sync metadata.
 */
interface MetadataSource {
    /**
     * Retrieve the metadata from the last sync.
     */
    suspend fun getLastSyncMetadata(proxy: Boolean): SyncMetadata

    /**
     * Update the metadata with the current data sync failure state.
     */
    suspend fun updateDataSyncMetadata(result: SyncMetadataResult)

    /**
     * Update the metadata with the current files sync failure state.
     */
    suspend fun updateFilesSyncMetadata(result: SyncFilesMetadataResult)
}

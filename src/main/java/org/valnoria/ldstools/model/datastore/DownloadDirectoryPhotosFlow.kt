/*
 * Exposes the directory-photo download flag as a Flow<Boolean>. Every upstream Preferences
 * snapshot is handed, with source, to DownloadDirectoryPhotosFlowCollector, which reads the flag.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadDirectoryPhotosFlow(
    private val upstream: Flow<Preferences>,
    private val source: DevicePreferenceDataSource,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DownloadDirectoryPhotosFlowCollector(collector, source))
    }
}

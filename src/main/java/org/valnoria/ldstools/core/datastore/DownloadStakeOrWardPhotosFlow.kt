/*
 * Exposes the combined stake-or-ward download flag as a Flow. Each collect subscribes to upstream
 * once through DownloadStakeOrWardPhotosCollector, sharing the given data source.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadStakeOrWardPhotosFlow(
    private val upstream: Flow<Preferences>,
    private val source: DevicePreferenceDataSource
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DownloadStakeOrWardPhotosCollector(collector, source))
    }
}

/*
 * Turns a stream of preference snapshots into a stream of the stake-or-district photo download
 * flag, reading each snapshot through the data source.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadStakeOrDistrictPhotosFlow(
    private val upstream: Flow<MutablePreferences>,
    private val source: DevicePreferenceDataSource,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { preferences ->
            val downloadUnitPhotos = source.downloadStakeOrDistrictPhotos(preferences)
            // One Boolean per upstream snapshot, so an unchanged value is still emitted again.
            collector.emit(downloadUnitPhotos)
        }
    }
}

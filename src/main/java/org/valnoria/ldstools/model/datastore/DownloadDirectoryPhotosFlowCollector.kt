/*
 * Forwards one Boolean per Preferences snapshot. The key lookup and missing-value handling stay in
 * source.getDownloadDirectoryPhotos, so downstream gets exactly what that method returns.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DownloadDirectoryPhotosFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val source: DevicePreferenceDataSource,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            source.getDownloadDirectoryPhotos(value)
        )
    }
}

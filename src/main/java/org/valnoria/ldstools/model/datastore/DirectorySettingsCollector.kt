/*
 * Maps Preferences snapshots to DirectorySettings, built from the show-directory-photos value that
 * DevicePreferenceDataSource reads.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.repository.tools.DirectorySettings

class DirectorySettingsCollector<T>(
    private val collector: FlowCollector<DirectorySettings>,
    private val dataSource: DevicePreferenceDataSource
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast stands alone as a statement so that value is smart-cast to Preferences
        // afterwards. A value that is not Preferences throws ClassCastException.
        value as Preferences
        // Every preferences snapshot yields a fresh DirectorySettings, even when the photo setting
        // did not change.
        val result = DirectorySettings(dataSource.getShowDirectoryPhotos(value))
        collector.emit(result)
    }
}

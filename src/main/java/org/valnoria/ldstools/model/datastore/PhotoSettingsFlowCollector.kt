/*
 * Builds each PhotoSettings from two flags read from the same Preferences snapshot, so both values
 * reflect one stored state.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.repository.tools.PhotoSettings

class PhotoSettingsFlowCollector(
    private val collector: FlowCollector<PhotoSettings>,
    private val source: DevicePreferenceDataSource,
) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Both getters return Boolean, so swapping them would still compile. The order must match
        // the parameter order of the PhotoSettings constructor.
        val photoSettings = PhotoSettings(
            source.getDownloadDirectoryPhotos(value),
            source.getDownloadTemplePhotos(value),
        )
        collector.emit(photoSettings)
    }
}

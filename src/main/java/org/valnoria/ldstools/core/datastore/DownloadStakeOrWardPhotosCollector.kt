/*
 * Emits one Boolean per preferences snapshot that is true when stake-or-district or ward-or-branch
 * photo downloads are enabled.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

class DownloadStakeOrWardPhotosCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val source: DevicePreferenceDataSource
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val prefs = value as MutablePreferences
        val downloadStakeOrWardPhotos =
            source.getDownloadStakeOrDistrictPhotos(prefs) || source.getDownloadWardOrBranchPhotos(prefs)
        downstream.emit(downloadStakeOrWardPhotos)
    }
}

/*
 * Builds a complete PhotoSettings value from each preferences snapshot by reading five photo
 * settings through the data source's getters. It then emits that value downstream, so each stored
 * change yields one full settings object.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.common.settings.PhotoSettings

class PhotoSettingsCollector<T>(
    private val downstream: FlowCollector<PhotoSettings>,
    private val source: DevicePreferenceDataSource
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every upstream value must be MutablePreferences, or this cast throws ClassCastException.
        val prefs = value as MutablePreferences
        val showDirectoryPhotos = source.getShowDirectoryPhotos(prefs)
        val downloadStakeOrDistrictPhotos = source.getDownloadStakeOrDistrictPhotos(prefs)
        val downloadWardOrBranchPhotos = source.getDownloadWardOrBranchPhotos(prefs)
        val downloadMissionaryPhotos = source.getDownloadMissionaryPhotos(prefs)
        val downloadTemplePhotos = source.getDownloadTemplePhotos(prefs)
        // Arguments are positional, so their order must match the PhotoSettings constructor;
        // swapping two of these Boolean settings would still compile.
        val photoSettings = PhotoSettings(
            showDirectoryPhotos,
            downloadStakeOrDistrictPhotos,
            downloadWardOrBranchPhotos,
            downloadMissionaryPhotos,
            downloadTemplePhotos
        )
        downstream.emit(photoSettings)
    }
}

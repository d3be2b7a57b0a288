/*
 * Flips the show-directory-photos setting in a mutable preferences snapshot by writing the inverse
 * of the data source's current reading.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class ToggleShowDirectoryPhotos(private val source: DevicePreferenceDataSource) {
    suspend operator fun invoke(preferences: MutablePreferences) = preferences.set(
        key = DevicePreferenceDataSource.Key.SHOW_DIRECTORY_PHOTOS,
        value = !source.showDirectoryPhotos(preferences)
    )
}

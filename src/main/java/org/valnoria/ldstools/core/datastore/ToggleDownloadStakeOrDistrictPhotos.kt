/*
 * Flips the stake-or-district photo download setting in a preferences snapshot and, only when
 * switching it on, forces ward-or-branch photo downloads on too.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class ToggleDownloadStakeOrDistrictPhotos(private val source: DevicePreferenceDataSource) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // Read once before writing so the cascade below tests the old value; e.g. old false writes
        // true here and then sets ward-or-branch true.
        val downloadStakeOrDistrictPhotos = source.downloadStakeOrDistrictPhotos(preferences)
        preferences.set(
            key = DevicePreferenceDataSource.Key.DOWNLOAD_STAKE_OR_DISTRICT_PHOTOS,
            value = !downloadStakeOrDistrictPhotos
        )
        // Turning stake/district photos on also turns ward/branch photos on
        if (!downloadStakeOrDistrictPhotos) {
            // Switching off leaves the ward-or-branch setting unchanged.
            preferences.set(DevicePreferenceDataSource.Key.DOWNLOAD_WARD_OR_BRANCH_PHOTOS, true)
        }
    }
}

/*
 * Rewrites a single legacy photo-download flag into three separate flags for a version 1 to 2
 * preference migration. migrate reads the old boolean from a mutable view, writes the three new
 * flags from it, removes the old key and returns an immutable snapshot.
 */
package org.valnoria.ldstools.core.datastore.migration

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import co.touchlab.kermit.Logger
import org.valnoria.mobile.datastore.PreferenceMigration

object DevicePreferenceMigration2 : PreferenceMigration() {

    object KeysV1 {
        val downloadDirectoryPhotos = booleanPreferencesKey("downloadDirectoryPhotos")
    }

    object KeysV2 {
        val downloadStakeOrDistrictPhotos =
            booleanPreferencesKey("downloadStakeOrDistrictPhotos")
        val downloadWardOrBranchPhotos = booleanPreferencesKey("downloadWardOrBranchPhotos")
        val downloadMissionaryPhotos = booleanPreferencesKey("downloadMissionaryPhotos")
    }

    override fun migrate(preferences: MutablePreferences): Preferences {
        Logger.i("Migrating DevicePrefs (version 1 -> 2)")

        val mutablePrefs = preferences.toMutablePreferences()

        val downloadDirectoryPhotos = mutablePrefs[KeysV1.downloadDirectoryPhotos]
        // true turns on ward/branch and missionary photos but leaves stake/district off; false
        // turns all three off; an absent key (null) writes nothing, so any existing V2 values stay
        // as they are.
        when (downloadDirectoryPhotos) {
            true -> {
                mutablePrefs[KeysV2.downloadStakeOrDistrictPhotos] = false
                mutablePrefs[KeysV2.downloadWardOrBranchPhotos] = true
                mutablePrefs[KeysV2.downloadMissionaryPhotos] = true
            }
            false -> {
                mutablePrefs[KeysV2.downloadStakeOrDistrictPhotos] = false
                mutablePrefs[KeysV2.downloadWardOrBranchPhotos] = false
                mutablePrefs[KeysV2.downloadMissionaryPhotos] = false
            }
            null -> {}
        }
        // Once the V1 key is removed, a second run on the result takes the null branch and leaves
        // the V2 values alone; removing a key that is absent changes nothing.
        mutablePrefs.remove(KeysV1.downloadDirectoryPhotos)

        return mutablePrefs.toPreferences()
    }
}

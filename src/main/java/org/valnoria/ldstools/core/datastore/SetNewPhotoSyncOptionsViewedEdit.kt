/*
 * Edit block that records whether the new photo sync options have been viewed. It overwrites any
 * earlier stored value with the given flag.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class SetNewPhotoSyncOptionsViewedEdit(private val viewed: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DevicePreferenceDataSource.Key.NEW_PHOTO_SYNC_OPTIONS_VIEWED] = viewed
    }
}

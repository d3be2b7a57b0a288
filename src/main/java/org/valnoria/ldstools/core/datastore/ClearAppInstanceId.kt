package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

// Removes the stored id only if it is still the one being cleared
internal fun MutablePreferences.clearAppInstanceId(appInstanceId: String) {
    // Leaves a newer id written by another caller untouched; a missing key never matches.
    if (this[UserPreferenceDataSource.Key.APP_INSTANCE_ID] == appInstanceId) {
        remove(UserPreferenceDataSource.Key.APP_INSTANCE_ID)
    }
}

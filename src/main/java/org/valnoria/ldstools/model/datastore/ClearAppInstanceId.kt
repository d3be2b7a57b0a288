/*
 * Removes the app instance id entry from the given mutable preferences.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun clearAppInstanceId(preferences: MutablePreferences) {
    preferences.remove(UserPreferenceDataSource.Key.APP_INSTANCE_ID)
}

package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun clearPreferences(preferences: MutablePreferences) {
    // Removes every key, including the app instance id.
    preferences.clear()
}

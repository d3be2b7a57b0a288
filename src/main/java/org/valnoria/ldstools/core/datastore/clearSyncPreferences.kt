/*
 * Wipes every entry from the given preferences, not only sync keys.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun clearSyncPreferences(preferences: MutablePreferences) {
    preferences.clear()
}

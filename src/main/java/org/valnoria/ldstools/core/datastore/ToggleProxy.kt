/*
 * Flips the stored proxy flag in the given preferences. An absent value counts as false, so the
 * first flip stores true.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun toggleProxy(preferences: MutablePreferences) {
    preferences[SyncPreferenceDataSource.Key.PROXY] = !(preferences[SyncPreferenceDataSource.Key.PROXY] ?: false)
}

/*
 * Writes the settings-seen flag into a mutable preferences snapshot, replacing any earlier value.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key

internal fun MutablePreferences.setSettingsSeen(seen: Boolean) {
    set(Key.SETTINGS_SEEN, seen)
}

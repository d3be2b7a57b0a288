/*
 * Writes a Long color under whatever Long key the caller passes, replacing any earlier value
 * there.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun MutablePreferences.setCustomColor(key: Preferences.Key<Long>, color: Long) {
    this[key] = color
}

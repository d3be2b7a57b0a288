/*
 * Empties every entry of a mutable preferences edit, either as a suspend extension or as a plain
 * function.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.clearPreferences() {
    clear()
}

internal fun clearPreferences(preferences: MutablePreferences) {
    preferences.clear()
}

/*
 * Saves one assigned temple unit number under the assigned-temples key as JSON text.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.ASSIGNED_TEMPLES

internal fun MutablePreferences.setAssignedTemple(json: Json, unitNumber: Long) {
    // Replaces the whole stored set with a one-element JSON array, so 1234 becomes [1234] and any
    // earlier entries are dropped.
    this[ASSIGNED_TEMPLES] = json.encodeToString(setOf(unitNumber))
}

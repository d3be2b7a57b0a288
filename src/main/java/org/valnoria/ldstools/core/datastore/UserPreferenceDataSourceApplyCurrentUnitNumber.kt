/*
 * Stores the current unit number under CURRENT_UNIT_NUMBER and, within the same caller-supplied
 * edit, marks DIRECTORY_UNIT_TYPE as ECCLESIASTICAL so the two keys change together.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.CURRENT_UNIT_NUMBER
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.DIRECTORY_UNIT_TYPE

internal fun UserPreferenceDataSource.applyCurrentUnitNumber(preferences: MutablePreferences, unitNumber: Long) {
    preferences.set(DIRECTORY_UNIT_TYPE, "ECCLESIASTICAL")
    preferences.set(CURRENT_UNIT_NUMBER, unitNumber)
}

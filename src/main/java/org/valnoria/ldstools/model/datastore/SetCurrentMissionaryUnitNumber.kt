/*
 * Stores the missionary unit number as a Long; unlike setCurrentUnitNumber, it leaves
 * DIRECTORY_UNIT_TYPE untouched.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key

internal suspend fun MutablePreferences.setCurrentMissionaryUnitNumber(unitNumber: Long) {
    this[Key.CURRENT_MISSIONARY_UNIT_NUMBER] = unitNumber
}

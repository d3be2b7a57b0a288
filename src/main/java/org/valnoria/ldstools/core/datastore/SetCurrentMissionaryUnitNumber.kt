/*
 * Sets the current missionary unit number, overwriting the previous one; removeUserInfo later
 * deletes this key.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.CURRENT_MISSIONARY_UNIT_NUMBER

internal fun MutablePreferences.setCurrentMissionaryUnitNumber(unitNumber: Long) {
    this[CURRENT_MISSIONARY_UNIT_NUMBER] = unitNumber
}

/*
 * Supplies a CURRENT_ORG_UNIT_NUMBER default only when none is stored yet, so an existing choice
 * is never overwritten.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.CURRENT_ORG_UNIT_NUMBER
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.HOME_UNITS

internal fun UserPreferenceDataSource.applyDefaultOrgUnitNumber(preferences: MutablePreferences) {
    if (!preferences.contains(CURRENT_ORG_UNIT_NUMBER)) {
        // Takes the first value returned for HOME_UNITS; when there are no home units this is
        // null.
        val lowestHomeUnitNumber = preferences.getUnitNumbers(HOME_UNITS).firstOrNull()
        // With no home unit the stored default falls back to 0L.
        preferences[CURRENT_ORG_UNIT_NUMBER] = lowestHomeUnitNumber?.value ?: 0L
    }
}

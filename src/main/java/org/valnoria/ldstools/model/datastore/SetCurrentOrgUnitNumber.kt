/*
 * Stores the org unit number under CURRENT_ORG_UNIT_NUMBER; removeUserInfo does not clear this
 * key.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key

internal suspend fun MutablePreferences.setCurrentOrgUnitNumber(unitNumber: Long) {
    this[Key.CURRENT_ORG_UNIT_NUMBER] = unitNumber
}

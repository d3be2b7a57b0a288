/*
 * Sets the current org unit number, overwriting the previous one; removeUserInfo does not list
 * this key.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.CURRENT_ORG_UNIT_NUMBER

internal fun MutablePreferences.setCurrentOrgUnitNumber(unitNumber: Long) {
    this[CURRENT_ORG_UNIT_NUMBER] = unitNumber
}

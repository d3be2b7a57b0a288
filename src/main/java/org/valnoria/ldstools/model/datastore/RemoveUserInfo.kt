/*
 * Removes nineteen user keys (identity, units, role and proxy flags, current unit selections) in
 * one edit; removing an absent key does nothing.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key

internal suspend fun MutablePreferences.removeUserInfo() {
    remove(Key.USERNAME)
    remove(Key.ACCOUNT_ID)
    remove(Key.INDIVIDUAL_ID)
    remove(Key.UUID)
    remove(Key.PREFERRED_NAME)
    remove(Key.PREFERRED_LANG)
    remove(Key.HOME_UNITS)
    remove(Key.PARENT_UNITS)
    remove(Key.LEADER_PARENT_UNITS)
    remove(Key.DEVELOPER)
    // PROXY_UUID and the PROXY_*_UNITS keys stay; resetProxy clears those separately.
    remove(Key.PROXY_USER)
    remove(Key.PROXY_UNIT)
    remove(Key.PROXY_EDIT)
    remove(Key.EXPANDED_ACCESS)
    remove(Key.CURRENT_UNIT_NUMBER)
    remove(Key.DIRECTORY_UNIT_NUMBER)
    remove(Key.DIRECTORY_UNIT_TYPE)
    remove(Key.CURRENT_REPORT_UNIT_NUMBER)
    remove(Key.CURRENT_MISSIONARY_UNIT_NUMBER)
}

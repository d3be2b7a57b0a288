/*
 * Copies a DtoUser's proxy identity into preferences: the uuid as a string and three unit-number
 * lists as JSON arrays encoded with the data source's json instance.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.encodeToString
import org.valroro.membertools.shared.sync.dto.DtoUser
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.PROXY_HOME_UNITS
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.PROXY_LEADER_PARENT_UNITS
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.PROXY_PARENT_UNITS
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.PROXY_UUID

internal fun UserPreferenceDataSource.applyProxyUserInfo(preferences: MutablePreferences, userInfo: DtoUser) {
    // A missing uuid is stored as an empty string, so this key is present after every call.
    preferences[PROXY_UUID] = userInfo.uuid ?: ""
    // A null list is encoded as an empty list, so each of the three keys holds an array such as []
    // rather than being absent.
    preferences[PROXY_HOME_UNITS] =
        json.encodeToString(userInfo.homeUnits ?: emptyList<Long>())
    preferences[PROXY_PARENT_UNITS] =
        json.encodeToString(userInfo.parentUnits ?: emptyList<Long>())
    preferences[PROXY_LEADER_PARENT_UNITS] =
        json.encodeToString(userInfo.leaderParentUnits ?: emptyList<Long>())
}

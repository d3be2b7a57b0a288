/*
 * Copies a synced user's uuid and three unit lists into a preferences edit. Each list is stored as
 * JSON text through the data source's shared Json instance.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.encodeToString
import org.valroro.membertools.shared.sync.dto.DtoUser
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.PROXY_HOME_UNITS
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.PROXY_LEADER_PARENT_UNITS
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.PROXY_PARENT_UNITS
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.PROXY_UUID

internal class SetProxyUserInfoEdit(
    private val userInfo: DtoUser,
    private val dataSource: UserPreferenceDataSource
) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        // A missing uuid is stored as an empty string instead of removing the key.
        preferences.set(PROXY_UUID, userInfo.uuid ?: "")
        // A null list is written as "[]" so readers can still decode a list. Every call overwrites
        // all four keys.
        preferences.set(PROXY_HOME_UNITS, dataSource.json.encodeToString(userInfo.homeUnits ?: emptyList()))
        preferences.set(PROXY_PARENT_UNITS, dataSource.json.encodeToString(userInfo.parentUnits ?: emptyList()))
        preferences.set(PROXY_LEADER_PARENT_UNITS, dataSource.json.encodeToString(userInfo.leaderParentUnits ?: emptyList()))
    }
}

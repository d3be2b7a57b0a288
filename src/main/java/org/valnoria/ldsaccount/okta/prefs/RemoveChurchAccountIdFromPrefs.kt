package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.valnoria.ldsaccount.model.domain.ChurchAccountId

/**
 * userList is the list after removal; it replaces the stored list wholesale, and the current id is
 * checked against the raw churchAccountId string.
 */
internal fun OauthPrefsImpl.removeChurchAccountIdFromPrefs(
    preferences: MutablePreferences,
    userList: List<ChurchAccountId>,
    churchAccountId: String,
) {
    // Stored as a JSON array of the plain id strings, e.g. ["a","b"].
    preferences[authManagerKeys.churchAccountIdList] = json.encodeToString(
        ListSerializer(String.serializer()),
        userList.map { it.value }
    )

    // The removed account was the current one: fall back to the first remaining account, or blank
    if (preferences[authManagerKeys.currentChurchAccountId] == churchAccountId) {
        preferences[authManagerKeys.currentChurchAccountId] = userList.firstOrNull()?.value ?: ""
    }
}

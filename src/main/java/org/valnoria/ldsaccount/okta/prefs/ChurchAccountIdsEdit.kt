/*
 * Stores a list of account ids in preferences as one JSON array of their string values, in the
 * shape of a suspend edit for a preferences transaction.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.valnoria.ldsaccount.model.domain.ChurchAccountId

private class ChurchAccountIdsEdit(
    private val oauthPrefs: OauthPrefsImpl,
    private val userList: List<ChurchAccountId>,
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        // The whole earlier list is replaced. An empty list is written as an empty JSON array.
        preferences[oauthPrefs.authManagerKeys.churchAccountIdList] =
            oauthPrefs.json.encodeToString(ListSerializer(String.serializer()), userList.map { it.value })
    }
}

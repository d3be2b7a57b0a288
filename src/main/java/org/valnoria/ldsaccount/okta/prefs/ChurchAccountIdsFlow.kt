/*
 * Maps each preferences snapshot from the source flow to the stored list of account ids by
 * decoding the JSON string array kept under the key that the edit writes.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.valnoria.ldsaccount.model.domain.ChurchAccountId

private class ChurchAccountIdsFlow(
    private val flow: Flow<Preferences>,
    private val oauthPrefs: OauthPrefsImpl,
) : Flow<List<ChurchAccountId>> {
    override suspend fun collect(collector: FlowCollector<List<ChurchAccountId>>) =
        flow.collect { preferences ->
            val userList = preferences[oauthPrefs.authManagerKeys.churchAccountIdList]
            val userIdList =
                if (userList.isNullOrBlank()) {
                    emptyList()
                } else {
                    // Malformed JSON throws here and ends collection.
                    oauthPrefs.json.decodeFromString(ListSerializer(String.serializer()), userList).map { ChurchAccountId(it) }
                }
            collector.emit(userIdList)
        }
}

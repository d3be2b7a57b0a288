/*
 * Exposes one account's UserOauthData as a flow over preferences snapshots, with
 * UserOauthDataCollector doing the lookup for each snapshot.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserOauthDataFlow(private val upstream: Flow<Preferences>, private val oauthPrefs: OauthPrefsImpl, private val churchAccountId: String) : Flow<UserOauthData> {
    override suspend fun collect(collector: FlowCollector<UserOauthData>) {
        // Every subscriber triggers its own upstream collection.
        upstream.collect(UserOauthDataCollector(collector, oauthPrefs, churchAccountId))
    }
}

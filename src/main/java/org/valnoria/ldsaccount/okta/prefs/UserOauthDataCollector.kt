/*
 * Maps each preferences snapshot to the UserOauthData for one account and hands the lookup to
 * OauthPrefsImpl.getUserOauthData.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserOauthDataCollector(private val collector: FlowCollector<UserOauthData>, private val oauthPrefs: OauthPrefsImpl, private val churchAccountId: String) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The id string is rewrapped as ChurchAccountId on every emission; unlike the other
        // collectors here, the output type is non-null.
        collector.emit(with(oauthPrefs) { value.getUserOauthData(org.valnoria.ldsaccount.model.domain.ChurchAccountId(churchAccountId)) })
    }
}

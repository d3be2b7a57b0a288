/*
 * Exposes the stored access token as a flow: AccessTokenCollector checks and unwraps each
 * preferences snapshot from upstream, using the given prefs and keys.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.AccessToken

class AccessTokenFlow(private val upstream: Flow<Preferences>, private val oauthPrefs: OauthPrefsImpl, private val keys: OauthPrefsImpl.ChurchAccountKeys) : Flow<AccessToken?> {
    override suspend fun collect(collector: FlowCollector<AccessToken?>) {
        // The flow is cold, so every subscriber starts its own upstream collection.
        upstream.collect(AccessTokenCollector(collector, oauthPrefs, keys))
    }
}

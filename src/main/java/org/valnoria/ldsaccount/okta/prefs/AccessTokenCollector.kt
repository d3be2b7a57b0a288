/*
 * Turns each preferences snapshot into the stored access token, or null, and passes it downstream;
 * AccessTokenFlow feeds this collector from its upstream.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.AccessToken

class AccessTokenCollector(private val collector: FlowCollector<AccessToken?>, private val oauthPrefs: OauthPrefsImpl, private val keys: OauthPrefsImpl.ChurchAccountKeys) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The stored token is only exposed while its expiration has not passed
        val isValid = with(oauthPrefs) { value.isTokenValid(keys.accessTokenExpiration) }
        val token = if (isValid) {
            // A null result from nullIfBlank also leads to a null emission.
            value[keys.accessToken].nullIfBlank()
        } else {
            null
        }

        // Every snapshot produces exactly one emission, null included, so downstream sees null
        // whenever the token in a snapshot is expired or missing.
        collector.emit(token?.let { AccessToken(token) })
    }
}

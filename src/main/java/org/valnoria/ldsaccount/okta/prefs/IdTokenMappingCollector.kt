/*
 * For each Preferences snapshot, asks oauthPrefs whether the entry under keys.idTokenExpiration
 * makes the token valid, and only then reads keys.idToken and wraps it as an IdToken.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.IdToken

/**
 * Emits the stored id token only while it is still valid, otherwise null
 */
internal class IdTokenMappingCollector(
    private val collector: FlowCollector<IdToken?>,
    private val oauthPrefs: OauthPrefsImpl,
    private val keys: OauthPrefsImpl.ChurchAccountKeys,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = collector.emit(
        with(value) {
            val isValid = with(oauthPrefs) { value.isTokenValid(keys.idTokenExpiration) }
            // A missing entry, or one that nullIfBlank turns into null, also emits null even when
            // the validity check passes.
            if (isValid) get(keys.idToken)?.nullIfBlank()?.run(::IdToken) else null
        },
    )
}

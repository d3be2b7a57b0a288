/*
 * Decodes the client token's expiration from each Preferences snapshot and emits it wrapped as a
 * ClientTokenExpiration.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ClientTokenExpiration

class ClientTokenExpirationCollector (
    private val collector: FlowCollector<ClientTokenExpiration?>,
    private val impl: OauthPrefsImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The wrapper is always constructed, so downstream gets a ClientTokenExpiration, not null,
        // even when decoding finds nothing; with(impl) is needed for the extension member.
        val clientTokenExpiration = ClientTokenExpiration(with(impl) { value.decodeOffsetDateTimePref(impl.clientKeys.clientTokenExpiration) })
        collector.emit(clientTokenExpiration)
    }
}

/*
 * Maps each Preferences snapshot from upstream to a ClientToken or null and forwards it
 * downstream; ClientTokenFlow creates one per collection.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ClientToken

class ClientTokenCollector(
    private val collector: FlowCollector<ClientToken?>,
    private val impl: OauthPrefsImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The stored token is only emitted while its expiration is still valid
        val clientToken = if (with(impl) { value.isTokenValid(impl.clientKeys.clientTokenExpiration) }) {
            value[impl.clientKeys.clientToken].nullIfBlank()?.let { ClientToken(it) }
        } else {
            null
        }
        collector.emit(clientToken)
    }
}

/*
 * Cold flow that turns the Preferences stream into ClientTokenExpiration values; each collect
 * starts its own upstream collection through a new ClientTokenExpirationCollector, so collectors
 * share nothing.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ClientTokenExpiration

class ClientTokenExpirationFlow (
    private val upstream: Flow<Preferences>,
    private val impl: OauthPrefsImpl,
) : Flow<ClientTokenExpiration?> {
    override suspend fun collect(collector: FlowCollector<ClientTokenExpiration?>) {
        upstream.collect(ClientTokenExpirationCollector(collector, impl))
    }
}

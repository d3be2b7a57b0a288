/*
 * Cold flow of the client token after the validity check: every collect subscribes to upstream
 * again and sends each snapshot through a ClientTokenCollector, which emits once per snapshot.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ClientToken

class ClientTokenFlow(
    private val upstream: Flow<Preferences>,
    private val impl: OauthPrefsImpl,
) : Flow<ClientToken?> {
    override suspend fun collect(collector: FlowCollector<ClientToken?>) {
        upstream.collect(ClientTokenCollector(collector, impl))
    }
}

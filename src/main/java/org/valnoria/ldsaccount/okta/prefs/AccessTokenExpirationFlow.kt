/*
 * Adapts a flow of raw expiration times into a flow of AccessTokenExpiration values, doing the
 * conversion in AccessTokenExpirationCollector.
 */
package org.valnoria.ldsaccount.okta.prefs

import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.AccessTokenExpiration

class AccessTokenExpirationFlow(private val upstream: Flow<OffsetDateTime?>) : Flow<AccessTokenExpiration?> {
    override suspend fun collect(collector: FlowCollector<AccessTokenExpiration?>) {
        // Each collect call re-collects upstream through a fresh collector, and nothing is cached
        // between subscribers.
        upstream.collect(AccessTokenExpirationCollector(collector))
    }
}

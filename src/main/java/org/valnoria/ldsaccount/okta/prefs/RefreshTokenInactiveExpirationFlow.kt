/*
 * Adapts a flow of raw times into RefreshTokenInactiveExpiration values by routing upstream
 * through RefreshTokenInactiveExpirationCollector.
 */
package org.valnoria.ldsaccount.okta.prefs

import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration

class RefreshTokenInactiveExpirationFlow(private val upstream: Flow<OffsetDateTime?>) : Flow<RefreshTokenInactiveExpiration?> {
    override suspend fun collect(collector: FlowCollector<RefreshTokenInactiveExpiration?>) {
        // Each collect call starts a separate upstream collection.
        upstream.collect(RefreshTokenInactiveExpirationCollector(collector))
    }
}

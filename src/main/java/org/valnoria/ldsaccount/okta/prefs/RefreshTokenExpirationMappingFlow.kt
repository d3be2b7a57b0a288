/*
 * Adapts a Flow<OffsetDateTime?> to a Flow<RefreshTokenExpiration?>, where each collect call wraps
 * the caller's collector in a RefreshTokenExpirationMappingCollector and collects upstream through
 * it.
 */
package org.valnoria.ldsaccount.okta.prefs

import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration

internal class RefreshTokenExpirationMappingFlow(
    private val upstream: Flow<OffsetDateTime?>,
) : Flow<RefreshTokenExpiration?> {
    override suspend fun collect(collector: FlowCollector<RefreshTokenExpiration?>) =
        upstream.collect(RefreshTokenExpirationMappingCollector(collector))
}

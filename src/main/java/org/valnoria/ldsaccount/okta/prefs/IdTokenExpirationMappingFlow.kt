/*
 * Presents a flow of nullable OffsetDateTime values as IdTokenExpiration values, and upstream is
 * collected only when collect runs, with one IdTokenExpirationMappingCollector per call.
 */
package org.valnoria.ldsaccount.okta.prefs

import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.IdTokenExpiration

internal class IdTokenExpirationMappingFlow(
    private val upstream: Flow<OffsetDateTime?>,
) : Flow<IdTokenExpiration?> {
    override suspend fun collect(collector: FlowCollector<IdTokenExpiration?>) =
        upstream.collect(IdTokenExpirationMappingCollector(collector))
}

/*
 * Wraps each OffsetDateTime from upstream in an IdTokenExpiration before forwarding it, and a null
 * time is forwarded as null.
 */
package org.valnoria.ldsaccount.okta.prefs

import java.time.OffsetDateTime
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.IdTokenExpiration

internal class IdTokenExpirationMappingCollector(
    private val collector: FlowCollector<IdTokenExpiration?>,
) : FlowCollector<OffsetDateTime?> {
    override suspend fun emit(value: OffsetDateTime?) =
        collector.emit(value?.let { IdTokenExpiration(it) })
}

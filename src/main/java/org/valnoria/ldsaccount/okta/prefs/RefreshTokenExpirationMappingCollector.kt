/*
 * Forwards each upstream OffsetDateTime wrapped as a RefreshTokenExpiration, mapping null to null.
 */
package org.valnoria.ldsaccount.okta.prefs

import java.time.OffsetDateTime
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration

internal class RefreshTokenExpirationMappingCollector(
    private val collector: FlowCollector<RefreshTokenExpiration?>,
) : FlowCollector<OffsetDateTime?> {
    override suspend fun emit(value: OffsetDateTime?) =
        collector.emit(value?.let { RefreshTokenExpiration(it) })
}

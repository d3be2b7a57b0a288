/*
 * Wraps each stored refresh-token inactivity expiration time in RefreshTokenInactiveExpiration;
 * null passes through as null, with one downstream emission per upstream value.
 */
package org.valnoria.ldsaccount.okta.prefs

import java.time.OffsetDateTime
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration

class RefreshTokenInactiveExpirationCollector(private val collector: FlowCollector<RefreshTokenInactiveExpiration?>) : FlowCollector<OffsetDateTime?> {
    override suspend fun emit(value: OffsetDateTime?) {
        collector.emit(value?.let { RefreshTokenInactiveExpiration(value) })
    }
}

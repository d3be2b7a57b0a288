/*
 * Wraps each stored expiration time in AccessTokenExpiration before passing it downstream;
 * AccessTokenExpirationFlow feeds it.
 */
package org.valnoria.ldsaccount.okta.prefs

import java.time.OffsetDateTime
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.AccessTokenExpiration

class AccessTokenExpirationCollector(private val collector: FlowCollector<AccessTokenExpiration?>) : FlowCollector<OffsetDateTime?> {
    override suspend fun emit(value: OffsetDateTime?) {
        // A null time stays null rather than being wrapped.
        collector.emit(value?.let { AccessTokenExpiration(value) })
    }
}

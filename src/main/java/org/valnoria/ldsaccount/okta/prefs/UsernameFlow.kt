/*
 * Adapts a flow of stored username strings into Username values by collecting upstream through a
 * fresh UsernameCollector per collect call.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.Username

class UsernameFlow(private val upstream: Flow<String?>) : Flow<Username?> {
    override suspend fun collect(collector: FlowCollector<Username?>) {
        upstream.collect(UsernameCollector(collector))
    }
}

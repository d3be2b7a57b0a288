/*
 * Adapts a flow of stored email strings into AccountUserEmail values by collecting upstream
 * through AccountUserEmailCollector, with one fresh collector per collect call.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.AccountUserEmail

class AccountUserEmailFlow(private val upstream: Flow<String?>) : Flow<AccountUserEmail?> {
    override suspend fun collect(collector: FlowCollector<AccountUserEmail?>) {
        upstream.collect(AccountUserEmailCollector(collector))
    }
}

/*
 * Presents a flow of nullable strings as a flow of AccountDisplayName values, where each collect
 * call wraps the caller's collector in an AccountDisplayNameMappingCollector and null passes
 * through unchanged.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.AccountDisplayName

internal class AccountDisplayNameMappingFlow(
    private val upstream: Flow<String?>,
) : Flow<AccountDisplayName?> {
    override suspend fun collect(collector: FlowCollector<AccountDisplayName?>) =
        upstream.collect(AccountDisplayNameMappingCollector(collector))
}

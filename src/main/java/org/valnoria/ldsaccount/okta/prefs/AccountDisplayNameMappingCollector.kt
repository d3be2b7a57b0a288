package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.AccountDisplayName

/**
 * Mapping Collector to take a string value and give an AccountDisplayName object to the downstream collector
 */
internal class AccountDisplayNameMappingCollector(
    private val collector: FlowCollector<AccountDisplayName?>,
) : FlowCollector<String?> {
    /**
     * Null passes through as null; blank strings are not filtered and still produce an
     * AccountDisplayName.
     */
    override suspend fun emit(value: String?) = collector.emit(value?.let { AccountDisplayName(it) })
}

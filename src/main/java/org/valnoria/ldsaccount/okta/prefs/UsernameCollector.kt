/*
 * Wraps each stored username string in Username and passes null through unchanged; UsernameFlow
 * supplies its values.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.Username

class UsernameCollector(private val collector: FlowCollector<Username?>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(value?.let { Username(value) })
    }
}

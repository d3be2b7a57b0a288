/*
 * Wraps each stored email string in AccountUserEmail and leaves null as null; AccountUserEmailFlow
 * feeds it.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.AccountUserEmail

class AccountUserEmailCollector(private val collector: FlowCollector<AccountUserEmail?>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(value?.let { AccountUserEmail(value) })
    }
}

/*
 * Reads the current church account id from each Preferences snapshot and emits it as a
 * ChurchAccountId or null.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ChurchAccountId

class CurrentChurchAccountIdCollector(
    private val collector: FlowCollector<ChurchAccountId?>,
    private val impl: OauthPrefsImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key gives null from the lookup, and the result of nullIfBlank decides whether
        // a ChurchAccountId is built or null is emitted.
        val currentChurchAccountId = value[impl.authManagerKeys.currentChurchAccountId].nullIfBlank()?.let { ChurchAccountId(it) }
        collector.emit(currentChurchAccountId)
    }
}

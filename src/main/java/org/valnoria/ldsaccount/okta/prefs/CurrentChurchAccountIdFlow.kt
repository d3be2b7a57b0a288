/*
 * Flow of the current church account id: collecting it collects upstream with a
 * CurrentChurchAccountIdCollector, so each Preferences snapshot yields one value and repeated
 * values are not filtered here.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ChurchAccountId

class CurrentChurchAccountIdFlow (
    private val upstream: Flow<Preferences>,
    private val impl: OauthPrefsImpl,
) : Flow<ChurchAccountId?> {
    override suspend fun collect(collector: FlowCollector<ChurchAccountId?>) {
        upstream.collect(CurrentChurchAccountIdCollector(collector, impl))
    }
}

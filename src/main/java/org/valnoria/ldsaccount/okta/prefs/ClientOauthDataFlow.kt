/*
 * Re-emits each preferences snapshot as client OAuth data. It reads the data through the
 * getClientOauthData extension, which the prefs object brings into scope.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ClientOauthDataFlow(
    private val flow: Flow<Preferences>,
    private val oauthPrefs: OauthPrefsImpl,
) : Flow<ClientOauthData> {
    override suspend fun collect(collector: FlowCollector<ClientOauthData>) =
        flow.collect { preferences ->
            collector.emit(with(oauthPrefs) { preferences.getClientOauthData() })
        }
}

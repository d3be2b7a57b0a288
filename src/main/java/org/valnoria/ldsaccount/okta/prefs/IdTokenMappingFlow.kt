/*
 * Turns a stream of Preferences snapshots into a stream of IdToken values, handing oauthPrefs and
 * keys to a new IdTokenMappingCollector each time collect runs, so every snapshot emits exactly
 * one value.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.IdToken

internal class IdTokenMappingFlow(
    private val upstream: Flow<Preferences>,
    private val oauthPrefs: OauthPrefsImpl,
    private val keys: OauthPrefsImpl.ChurchAccountKeys,
) : Flow<IdToken?> {
    override suspend fun collect(collector: FlowCollector<IdToken?>) =
        upstream.collect(IdTokenMappingCollector(collector, oauthPrefs, keys))
}

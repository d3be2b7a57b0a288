/*
 * Cold flow of one OffsetDateTime preference. The key and impl are fixed when it is constructed,
 * and each collect wraps the downstream collector in a new PrefOffsetDateTimeCollector.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.OffsetDateTime

class PrefOffsetDateTimeFlow (
    private val upstream: Flow<Preferences>,
    private val impl: OauthPrefsImpl,
    private val key: Preferences.Key<String>,
) : Flow<OffsetDateTime?> {
    override suspend fun collect(collector: FlowCollector<OffsetDateTime?>) {
        upstream.collect(PrefOffsetDateTimeCollector(collector, impl, key))
    }
}

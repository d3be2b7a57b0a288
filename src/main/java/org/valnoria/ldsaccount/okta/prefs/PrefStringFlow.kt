/*
 * Cold flow of a single string preference: every collect subscribes to upstream and passes each
 * snapshot through a PrefStringCollector bound to the same key.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefStringFlow (
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<String>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(PrefStringCollector(collector, key))
    }
}

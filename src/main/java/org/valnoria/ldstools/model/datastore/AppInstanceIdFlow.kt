/*
 * Flow of the app instance id built on a preferences flow. Values pass through an
 * AppInstanceIdCollector, which reads one key per snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection of this flow re-collects upstream and emits the app instance id for every
 * snapshot.
 */
class AppInstanceIdFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(AppInstanceIdCollector(collector))
    }
}

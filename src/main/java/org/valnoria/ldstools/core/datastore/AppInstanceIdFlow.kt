/*
 * Exposes the app instance ID as a flow: each collection subscribes to the upstream preferences
 * flow and adapts every snapshot through AppInstanceIdCollector.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppInstanceIdFlow(private val upstream: Flow<MutablePreferences>) : Flow<String?> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            AppInstanceIdCollector(collector)
        )
    }
}

/*
 * Exposes the MINISTERING_OFFLINE_MESSAGE_SHOWN flag as a Boolean flow; each collection reads the
 * upstream preferences through a new mapping collector.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MinisteringOfflineMessageShownFlow(private val upstream: Flow<MutablePreferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MinisteringOfflineMessageShownCollector(collector))
    }
}

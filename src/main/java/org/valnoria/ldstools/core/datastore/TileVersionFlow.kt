/*
 * Exposes the tile version as a flow of Int: each collection subscribes to the upstream
 * preferences flow and maps every snapshot through TileVersionCollector, so an unset key arrives
 * as 0.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TileVersionFlow(private val upstream: Flow<MutablePreferences>) : Flow<Int> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            TileVersionCollector(collector)
        )
    }
}

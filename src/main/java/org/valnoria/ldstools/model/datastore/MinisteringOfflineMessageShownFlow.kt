/*
 * A cold Flow of that flag: each collect subscribes to the Preferences upstream through a new
 * MinisteringOfflineMessageShownCollector, emitting one Boolean per snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MinisteringOfflineMessageShownFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MinisteringOfflineMessageShownCollector(collector))
    }
}

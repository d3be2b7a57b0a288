/*
 * A cold Flow of the expanded-access flag: each collect subscribes upstream through a fresh
 * ExpandedAccessCollector, emitting one Boolean per preference snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ExpandedAccessFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ExpandedAccessCollector(collector))
    }
}

/*
 * Turns a flow of preferences snapshots into a flow of drawer-entry strings. Each collection
 * subscribes to upstream again and maps every snapshot through DrawerEntryCollector.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DrawerEntryFlow(
    private val upstream: Flow<MutablePreferences>,
    private val source: UserPreferenceDataSource
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // No exception handling is done here, so errors from upstream reach the downstream
        // collector unchanged.
        upstream.collect(DrawerEntryCollector(collector, source))
    }
}

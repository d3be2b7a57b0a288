/*
 * Supplies the recent proxy unit sort order as a cold flow. Each collect wraps the downstream
 * collector in RecentProxyUnitSortOrderFlowCollector, so every preferences snapshot yields one
 * SortOrder without needing a data source.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.database.additionalunit.entities.SortOrder

/**
 * [Flow] for [SortOrder]
 *
 * @param flow The [Preferences] [Flow]
 */
class RecentProxyUnitSortOrderFlow internal constructor(
    private val flow: Flow<Preferences>,
) : Flow<SortOrder> {

    override suspend fun collect(collector: FlowCollector<SortOrder>) {
        flow.collect(RecentProxyUnitSortOrderFlowCollector(collector))
    }
}

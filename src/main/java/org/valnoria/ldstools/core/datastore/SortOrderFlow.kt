/*
 * Exposes stored preferences as a flow of sort orders: each call to collect collects the upstream
 * preferences through a SortOrderFlowCollector, which maps every snapshot to one SortOrder.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.database.additionalunit.entities.SortOrder

class SortOrderFlow(
    private val upstream: Flow<Preferences>,
) : Flow<SortOrder> {

    override suspend fun collect(collector: FlowCollector<SortOrder>) =
        upstream.collect(SortOrderFlowCollector(collector))
}

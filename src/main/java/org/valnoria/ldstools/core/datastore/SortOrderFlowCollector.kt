/*
 * Maps each preferences snapshot to a SortOrder and emits it downstream, once per snapshot.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.database.additionalunit.entities.SortOrder

internal class SortOrderFlowCollector(
    private val collector: FlowCollector<SortOrder>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key gives NEWEST, but a stored int that matches no prefsValue gives UNKNOWN,
        // so missing and unrecognised values stay distinct.
        val sortOrder = value[AppPreferenceDataSource.Key.RECENT_PROXY_UNIT_SORT_ORDER]?.toSortOrder() ?: SortOrder.NEWEST
        collector.emit(sortOrder)
    }

    private fun Int.toSortOrder() = SortOrder.values().firstOrNull { it.prefsValue == this } ?: SortOrder.UNKNOWN
}

/*
 * Decodes the stored sort order preference into a SortOrder for each snapshot and falls back to a
 * default value.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.database.additionalunit.entities.SortOrder

/**
 * [FlowCollector] for [SortOrder]
 *
 * @param collector The [SortOrder] [FlowCollector]
 */
class RecentProxyUnitSortOrderFlowCollector(
    private val collector: FlowCollector<SortOrder>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // NEWEST is used whenever the chain yields null: either the key is absent, or
        // findByPrefsValue returns null for the stored value. Either way, downstream always gets a
        // non-null order.
        collector.emit(
            value[AppPreferenceDataSource.Key.RECENT_PROXY_UNIT_SORT_ORDER]?.let(SortOrder.Companion::findByPrefsValue) ?: SortOrder.NEWEST
        )
    }
}

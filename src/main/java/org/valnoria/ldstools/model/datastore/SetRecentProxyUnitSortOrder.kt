/*
 * Persists the recent proxy unit sort order as its prefsValue, so changing a prefsValue alters
 * what is stored for that order.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

import org.valnoria.ldstools.database.additionalunit.entities.SortOrder

internal suspend fun MutablePreferences.setRecentProxyUnitSortOrder(sortOrder: SortOrder) {
    set(AppPreferenceDataSource.Key.RECENT_PROXY_UNIT_SORT_ORDER, sortOrder.prefsValue)
}

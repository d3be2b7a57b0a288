/*
 * Saves the recent proxy unit sort order as its Int prefsValue, the same form the
 * SharedPreferences migration copies into this key.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.database.additionalunit.entities.SortOrder

internal fun applyRecentProxyUnitSortOrder(prefs: MutablePreferences, recentSortOrder: SortOrder) {
    prefs[AppPreferenceDataSource.Key.RECENT_PROXY_UNIT_SORT_ORDER] =
        recentSortOrder.prefsValue
}

/*
 * Stores the tips version string as given, with no parsing, under the last viewed tips key.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun applyLastViewedTipsVersion(prefs: MutablePreferences, version: String) {
    prefs[AppPreferenceDataSource.Key.LAST_VIEWED_TIPS_VERSION] =
        version
}

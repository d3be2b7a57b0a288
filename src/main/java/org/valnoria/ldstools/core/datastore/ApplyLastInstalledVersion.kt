/*
 * Puts the given version code, unchanged, into the edited preferences under the last installed
 * version key.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun applyLastInstalledVersion(prefs: MutablePreferences, versionCode: Int) {
    prefs[AppPreferenceDataSource.Key.LAST_INSTALLED_APP_VERSION] =
        versionCode
}

/*
 * Stores the given app version code as the last installed version, replacing any earlier value.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setLastInstalledVersion(versionCode: Int) {
    set(AppPreferenceDataSource.Key.LAST_INSTALLED_APP_VERSION, versionCode)
}

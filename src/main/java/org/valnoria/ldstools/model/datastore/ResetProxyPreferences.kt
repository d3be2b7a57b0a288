/*
 * Removes the proxy setting along with the stored proxied user and unit and their names, so no
 * proxied identity remains in the edit.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.resetProxyPreferences() {
    remove(SyncPreferenceDataSource.Key.PROXY)
    remove(SyncPreferenceDataSource.Key.PROXIED_USER)
    remove(SyncPreferenceDataSource.Key.PROXIED_USER_NAME)
    remove(SyncPreferenceDataSource.Key.PROXIED_UNIT)
    remove(SyncPreferenceDataSource.Key.PROXIED_UNIT_NAME)
}

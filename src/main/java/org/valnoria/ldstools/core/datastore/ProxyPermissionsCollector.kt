/*
 * Combines three proxy flags from each preferences snapshot into one ProxyPermissions value, so
 * downstream receives all three read from the same snapshot.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key

class ProxyPermissionsCollector(
    private val collector: FlowCollector<ProxyPermissions>
) : FlowCollector<MutablePreferences> {
    override suspend fun emit(value: MutablePreferences) {
        value.let { preferences ->
            val proxyUser = preferences[Key.PROXY_USER] ?: false
            val proxyUnit = preferences[Key.PROXY_UNIT] ?: false
            val proxyEdit = preferences[Key.PROXY_EDIT] ?: false
            val permissions = ProxyPermissions(
                proxyUser,
                proxyUnit,
                proxyEdit
            )
            collector.emit(permissions)
        }
    }
}

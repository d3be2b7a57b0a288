/*
 * Builds one ProxyPermissions value per Preferences snapshot from the PROXY_USER, PROXY_UNIT and
 * PROXY_EDIT flags and emits it downstream.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ProxyPermissionsCollector(private val collector: FlowCollector<ProxyPermissions>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Each unset key becomes false, so a store with none of these keys yields all three
        // permissions as false.
        val permissions = ProxyPermissions(
            user = value[UserPreferenceDataSource.Key.PROXY_USER] ?: false,
            unit = value[UserPreferenceDataSource.Key.PROXY_UNIT] ?: false,
            edit = value[UserPreferenceDataSource.Key.PROXY_EDIT] ?: false,
        )
        collector.emit(permissions)
    }
}

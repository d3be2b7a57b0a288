package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ProxyPermissionsCollector(private val collector: FlowCollector<ProxyPermissions>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // All three flags come from the same snapshot, so they are always consistent; any absent
        // key reads as false.
        val permissions = ProxyPermissions(
            proxyUser = value[UserPreferenceDataSource.Key.PROXY_USER] ?: false,
            proxyUnit = value[UserPreferenceDataSource.Key.PROXY_UNIT] ?: false,
            proxyEdit = value[UserPreferenceDataSource.Key.PROXY_EDIT] ?: false,
        )
        collector.emit(permissions)
    }
}

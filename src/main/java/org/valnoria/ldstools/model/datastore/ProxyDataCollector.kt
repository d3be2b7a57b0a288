package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.sync.ProxyData

class ProxyDataCollector<T>(
    private val collector: FlowCollector<ProxyData>,
    private val source: SyncPreferenceDataSource
) : FlowCollector<T> {
    /**
     * The unchecked cast fails at runtime if upstream emits anything other than Preferences.
     */
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // Absent keys become nulls, so normally either the unit fields or the user fields are
        // null.
        collector.emit(
            ProxyData(
                proxy = source.getProxy(preferences),
                proxyUnit = preferences[SyncPreferenceDataSource.Key.PROXIED_UNIT],
                proxyUnitName = preferences[SyncPreferenceDataSource.Key.PROXIED_UNIT_NAME],
                proxyUser = preferences[SyncPreferenceDataSource.Key.PROXIED_USER],
                proxyUserName = preferences[SyncPreferenceDataSource.Key.PROXIED_USER_NAME],
            )
        )
    }
}

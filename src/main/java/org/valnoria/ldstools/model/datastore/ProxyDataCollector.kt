/*
 * Turns each upstream value into a ProxyData snapshot: the enabled flag comes from the source's
 * getProxy extension, while the unit and user fields are read directly from their keys.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.sync.ProxyData

class ProxyDataCollector<T>(
    private val collector: FlowCollector<ProxyData>,
    private val source: SyncPreferenceDataSource
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not Preferences throws ClassCastException here, and any key missing
        // below yields a null field.
        val preferences = value as Preferences
        collector.emit(
            ProxyData(
                enabled = with(source) { preferences.getProxy() },
                proxiedUnit = preferences[SyncPreferenceDataSource.Key.PROXIED_UNIT],
                proxiedUnitName = preferences[SyncPreferenceDataSource.Key.PROXIED_UNIT_NAME],
                proxiedUser = preferences[SyncPreferenceDataSource.Key.PROXIED_USER],
                proxiedUserName = preferences[SyncPreferenceDataSource.Key.PROXIED_USER_NAME],
            )
        )
    }
}

/*
 * Emits the PROXY_USERNAME value from each snapshot unchanged. When nothing is stored, Preferences
 * returns null, and null is emitted rather than a default.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ProxyUsernameFlowCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[DevicePreferenceDataSource.Key.PROXY_USERNAME]
        )
    }
}

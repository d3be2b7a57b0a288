/*
 * Reads the proxy edit flag from each preferences snapshot and forwards it, treating a missing key
 * as false.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

class ProxyEditCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<MutablePreferences> {
    override suspend fun emit(preferences: MutablePreferences) {
        val version = preferences[UserPreferenceDataSource.Key.PROXY_EDIT] ?: false
        collector.emit(version)
    }
}

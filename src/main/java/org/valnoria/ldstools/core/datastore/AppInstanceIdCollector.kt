/*
 * Maps each emitted preferences snapshot to its stored app instance ID and forwards it downstream,
 * passing null when no ID is stored.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

class AppInstanceIdCollector(private val collector: FlowCollector<String?>) : FlowCollector<MutablePreferences> {
    override suspend fun emit(preferences: MutablePreferences) {
        val appInstanceId = preferences[UserPreferenceDataSource.Key.APP_INSTANCE_ID]
        collector.emit(appInstanceId)
    }
}

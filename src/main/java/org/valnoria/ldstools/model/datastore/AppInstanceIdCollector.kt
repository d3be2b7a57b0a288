/*
 * Reads the app instance id key from each Preferences snapshot and forwards the value to the
 * wrapped collector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key

/**
 * Emits the stored app instance id, or null when the key has never been written.
 */
class AppInstanceIdCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        return collector.emit(value[Key.APP_INSTANCE_ID])
    }
}

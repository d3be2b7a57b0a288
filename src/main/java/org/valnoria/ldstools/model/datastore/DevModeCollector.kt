/*
 * Maps each Preferences snapshot to the dev-mode flag and forwards it to the wrapped collector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class DevModeCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing DEV_MODE key reads as false.
        val result = value[DevicePreferenceDataSource.Key.DEV_MODE] ?: false
        collector.emit(result)
    }
}

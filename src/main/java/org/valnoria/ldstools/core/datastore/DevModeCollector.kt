/*
 * Turns each upstream preferences snapshot into the dev-mode flag for a Boolean collector.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.coroutines.flow.FlowCollector

class DevModeCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any> {
    /**
     * A missing key emits false, and a value that is not MutablePreferences fails the cast.
     */
    override suspend fun emit(value: Any) =
        collector.emit((value as MutablePreferences)[DevicePreferenceDataSource.Key.DEV_MODE] ?: false)
}

/*
 * Turns each Preferences snapshot into exactly one Theme, parsed from the enum constant name
 * stored under the SYSTEM_THEME key.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.repository.tools.Theme

class ThemeFlowCollector(private val collector: FlowCollector<Theme>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val enumString = value[DevicePreferenceDataSource.Key.SYSTEM_THEME]
        // Missing or unknown stored names fall back to DEFAULT
        collector.emit(
            enumString?.let {
                try {
                    // The name must match a Theme constant exactly, including case. Any other
                    // string throws IllegalArgumentException, which becomes null so the elvis
                    // supplies the fallback.
                    enumValueOf<Theme>(enumString)
                } catch (_: IllegalArgumentException) {
                    null
                }
            } ?: Theme.DEFAULT
        )
    }
}

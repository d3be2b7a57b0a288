/*
 * Reads the settings-seen flag from each Preferences snapshot and forwards it to the wrapped
 * Boolean collector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key

/**
 * A missing settings-seen key is reported as false, so downstream never sees null.
 */
class HasSeenSettingsCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // For example, an empty store emits false, and a stored true emits true.
        return collector.emit(value[Key.SETTINGS_SEEN] ?: false)
    }
}

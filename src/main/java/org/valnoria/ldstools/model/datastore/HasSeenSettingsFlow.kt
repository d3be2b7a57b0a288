/*
 * Exposes whether settings have been seen as a Boolean flow over the preferences flow, through
 * HasSeenSettingsCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection re-collects upstream and emits the settings-seen flag once per snapshot.
 */
class HasSeenSettingsFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HasSeenSettingsCollector(collector))
    }
}

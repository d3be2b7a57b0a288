/*
 * Exposes a Flow<Boolean> of reminder-enabled values derived from a Preferences flow by wrapping
 * each downstream collector in a ReminderEnabledCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReminderEnabledFlow(
    private val upstream: Flow<Preferences>,
    private val source: TempleRecommendDataSource,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing runs until collect is called, and each call starts its own upstream collection.
        upstream.collect(ReminderEnabledCollector(collector, source))
    }
}

/*
 * Wraps a Preferences flow so every snapshot becomes a reminder-enabled flag, converted by the
 * matching collector during collection.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReminderEnabledFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ReminderEnabledFlowCollector(collector))
    }
}

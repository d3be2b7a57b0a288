/*
 * Exposes a Preferences flow as the last reminder date, with each snapshot parsed by the matching
 * collector; nothing is read until collection starts.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastReminderDateFlow(private val upstream: Flow<Preferences>) : Flow<LocalDate?> {
    override suspend fun collect(collector: FlowCollector<LocalDate?>) {
        upstream.collect(LastReminderDateFlowCollector(collector))
    }
}

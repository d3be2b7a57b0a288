/*
 * Exposes a Preferences flow as the reminder process date, with each snapshot decoded by the
 * matching collector when this flow is collected.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecommendReminderProcessDateFlow(private val upstream: Flow<Preferences>) : Flow<LocalDate?> {
    override suspend fun collect(collector: FlowCollector<LocalDate?>) {
        upstream.collect(RecommendReminderProcessDateFlowCollector(collector))
    }
}

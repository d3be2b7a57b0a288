/*
 * Emits true for a snapshot when the user is aware of the reminder or reminders are enabled.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ReminderAwareFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val source: TempleRecommendDataSource
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The || short-circuits, so getReminderEnabled is read only when getUserAware is false.
        downstream.emit(with(source) { value.getUserAware() } || with(source) { value.getReminderEnabled() })
    }
}

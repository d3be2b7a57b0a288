/*
 * Turns each Preferences snapshot into the reminder-enabled flag and treats an unset key as
 * disabled, since null never equals true.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ReminderEnabledFlowCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val enabled = value[TempleRecommendDataSource.Key.REMINDER_ENABLED] == true
        downstream.emit(enabled)
    }
}

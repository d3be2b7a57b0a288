/*
 * Converts each Preferences snapshot into a Boolean by calling the data source's
 * getReminderEnabled extension, then passes it to the downstream collector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ReminderEnabledCollector(
    private val collector: FlowCollector<Boolean>,
    private val source: TempleRecommendDataSource,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // with(source) brings getReminderEnabled into scope as a receiver extension.
        collector.emit(with(source) { value.getReminderEnabled() })
    }
}

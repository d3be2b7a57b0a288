/*
 * Maps every preferences snapshot to one nullable Instant by calling the data source's getInstant
 * with LAST_GOOGLE_PLAY_REMINDER; it differs from LastUpdateCheckFlowCollector only in that key.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import java.time.Instant

class LastGooglePlayReminderFlowCollector constructor(
    private val collector: FlowCollector<Instant?>,
    private val source: AppPreferenceDataSource,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(with(source) { value.getInstant(AppPreferenceDataSource.Key.LAST_GOOGLE_PLAY_REMINDER) })
    }
}

/*
 * Converts each incoming Preferences snapshot into an OffsetDateTime? through the data source and
 * forwards it downstream in arrival order.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import java.time.OffsetDateTime

class CqaLastOfflineMessageShownCollector(
    private val collector: FlowCollector<OffsetDateTime?>,
    private val source: UserPreferenceDataSource,
) : FlowCollector<Preferences> {
    /**
     * Suspends until the downstream collector returns, so each snapshot is handled before the next
     * is forwarded.
     */
    override suspend fun emit(value: Preferences) = collector.emit(source.getCQALastOfflineMessageShown(value))
}

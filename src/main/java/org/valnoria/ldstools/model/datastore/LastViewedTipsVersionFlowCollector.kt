/*
 * Emits the stored tips version string once for each preferences snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastViewedTipsVersionFlowCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key becomes an empty string, so null never reaches the collector despite the
        // nullable type.
        collector.emit(value[AppPreferenceDataSource.Key.LAST_VIEWED_TIPS_VERSION] ?: "")
    }
}

/*
 * Emits the last viewed tips version from each preferences snapshot.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class TipsVersionFlowCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key still emits, as an empty string, rather than skipping the snapshot.
        val version = value[AppPreferenceDataSource.Key.LAST_VIEWED_TIPS_VERSION] ?: ""
        collector.emit(version)
    }
}

/*
 * Exposes the stored last-app-use time as a cold Flow: each collect call collects the upstream
 * Preferences flow through a new LastAppUseFlowCollector that maps every snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant

internal class LastAppUseFlow(
    private val flow: Flow<Preferences>,
    private val source: SyncPreferenceDataSource,
) : Flow<Instant?> {

    override suspend fun collect(collector: FlowCollector<Instant?>) {
        flow.collect(LastAppUseFlowCollector(collector, source))
    }

}

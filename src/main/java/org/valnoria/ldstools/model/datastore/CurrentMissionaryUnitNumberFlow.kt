/*
 * Exposes the missionary unit number as a Flow<Long?>. Collecting it collects the Preferences flow
 * through a new CurrentMissionaryUnitNumberCollector, so values follow upstream order.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentMissionaryUnitNumberFlow(
    private val flow: Flow<Preferences>,
    private val source: UserPreferenceDataSource,
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) = flow.collect(CurrentMissionaryUnitNumberCollector(collector, source))
}

/*
 * A Flow of AssignedUnits built on a Preferences flow. Each collect call collects the upstream
 * flow afresh and wraps the downstream collector in an AssignedUnitsCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AssignedUnitsFlow(
    private val flow: Flow<Preferences>,
    private val source: UserPreferenceDataSource,
    private val proxy: Boolean,
) : Flow<AssignedUnits> {

    override suspend fun collect(collector: FlowCollector<AssignedUnits>) {
        flow.collect(AssignedUnitsCollector(collector, source, proxy))
    }
}

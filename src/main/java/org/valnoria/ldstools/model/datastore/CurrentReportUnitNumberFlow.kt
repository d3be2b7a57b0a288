/*
 * Turns the Preferences flow into a flow of report unit numbers. Each collect call builds a new
 * CurrentReportUnitNumberCollector around the caller's collector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentReportUnitNumberFlow(
    private val flow: Flow<Preferences>,
    private val source: UserPreferenceDataSource,
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) = flow.collect(CurrentReportUnitNumberCollector(collector, source))
}

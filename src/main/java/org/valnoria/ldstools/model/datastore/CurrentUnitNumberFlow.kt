/*
 * Wraps a Preferences flow as a Flow<Long?> of current unit numbers. Each collect call collects
 * the upstream flow anew through a CurrentUnitNumberCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentUnitNumberFlow(
    private val flow: Flow<Preferences>,
    private val source: UserPreferenceDataSource,
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) = flow.collect(CurrentUnitNumberCollector(collector, source))
}

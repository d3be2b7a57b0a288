/*
 * Exposes the caller ID setting as a cold Boolean flow: each collect subscribes to the preferences
 * flow again and maps every snapshot through CallerIdEnabledFlowCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CallerIdEnabledFlow internal constructor(
    private val flow: Flow<Preferences>,
    private val source: AppPreferenceDataSource,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(CallerIdEnabledFlowCollector(collector, source))
    }
}

/*
 * Presents a Preferences flow as a flow of OffsetDateTime? values, collecting the upstream flow
 * through a CqaLastOfflineMessageShownCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.OffsetDateTime

class CqaLastOfflineMessageShownFlow(
    private val flow: Flow<Preferences>,
    private val source: UserPreferenceDataSource,
) : Flow<OffsetDateTime?> {
    /**
     * Each collect call builds its own wrapper, so concurrent collectors share only the upstream
     * flow and the data source.
     */
    override suspend fun collect(collector: FlowCollector<OffsetDateTime?>) = flow.collect(CqaLastOfflineMessageShownCollector(collector, source))
}

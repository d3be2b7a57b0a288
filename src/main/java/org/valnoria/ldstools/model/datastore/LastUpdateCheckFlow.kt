/*
 * Offers the last update check time as a cold flow of nullable Instant, re-collecting the
 * preferences flow on every collect and decoding each snapshot through
 * LastUpdateCheckFlowCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.Instant

class LastUpdateCheckFlow internal constructor(
    private val flow: Flow<Preferences>,
    private val source: AppPreferenceDataSource,
) : Flow<Instant?> {

    override suspend fun collect(collector: FlowCollector<Instant?>) {
        flow.collect(LastUpdateCheckFlowCollector(collector, source))
    }
}

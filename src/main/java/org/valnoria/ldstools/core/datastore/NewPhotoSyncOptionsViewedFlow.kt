/*
 * Wraps a Preferences flow so that each collect runs upstream through
 * NewPhotoSyncOptionsViewedCollector and yields the viewed flag as Booleans.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewPhotoSyncOptionsViewedFlow(
    private val upstream: Flow<Preferences>,
    private val source: DevicePreferenceDataSource
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NewPhotoSyncOptionsViewedCollector(collector, source))
    }
}

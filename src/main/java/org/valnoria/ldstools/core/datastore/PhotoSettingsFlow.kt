/*
 * Turns a Preferences flow into a PhotoSettings flow. Each collect subscribes to upstream once and
 * converts every snapshot with PhotoSettingsCollector using the shared data source.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.common.settings.PhotoSettings

class PhotoSettingsFlow(
    private val upstream: Flow<Preferences>,
    private val source: DevicePreferenceDataSource
) : Flow<PhotoSettings> {
    override suspend fun collect(collector: FlowCollector<PhotoSettings>) {
        upstream.collect(PhotoSettingsCollector(collector, source))
    }
}

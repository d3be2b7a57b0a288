/*
 * Combines both photo download flags into a Flow<PhotoSettings>. Collecting it collects upstream
 * and passes each snapshot, with source, to PhotoSettingsFlowCollector, which yields one
 * PhotoSettings per snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.repository.tools.PhotoSettings

class PhotoSettingsFlow(
    private val upstream: Flow<Preferences>,
    private val source: DevicePreferenceDataSource,
) : Flow<PhotoSettings> {
    override suspend fun collect(collector: FlowCollector<PhotoSettings>) {
        upstream.collect(PhotoSettingsFlowCollector(collector, source))
    }
}

/*
 * Turns a preferences flow into a DirectorySettings flow. Each collect wraps the downstream
 * collector in a new DirectorySettingsCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.repository.tools.DirectorySettings

/**
 * Emits one DirectorySettings per preferences snapshot; the data source decides how the
 * show-photos value is read from it.
 */
class DirectorySettingsFlow(
    private val flow: Flow<Preferences>,
    private val dataSource: DevicePreferenceDataSource
) : Flow<DirectorySettings> {
    /**
     * Cancelling the caller also cancels the upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<DirectorySettings>) {
        flow.collect(DirectorySettingsCollector(collector, dataSource))
    }
}

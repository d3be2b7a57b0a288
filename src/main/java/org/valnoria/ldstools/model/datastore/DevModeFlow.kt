/*
 * Turns a Flow<Preferences> into a Boolean dev-mode flow; each collect runs one upstream
 * collection through a fresh DevModeCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DevModeFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DevModeCollector(collector))
    }
}

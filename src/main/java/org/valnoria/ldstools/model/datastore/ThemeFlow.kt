/*
 * Maps a stream of Preferences snapshots to Theme values, collecting upstream through a new
 * ThemeFlowCollector each time this flow is collected.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.repository.tools.Theme

class ThemeFlow(private val upstream: Flow<Preferences>) : Flow<Theme> {
    override suspend fun collect(collector: FlowCollector<Theme>) {
        upstream.collect(ThemeFlowCollector(collector))
    }
}

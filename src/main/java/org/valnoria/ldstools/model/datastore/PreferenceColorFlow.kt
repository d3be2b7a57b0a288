/*
 * A Flow of a nullable Color preference. Each collect call collects the upstream Preferences flow
 * through a PreferenceColorCollector for the given key.
 */
package org.valnoria.ldstools.model.datastore

import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceColorFlow(
    private val flow: Flow<Preferences>,
    private val key: Preferences.Key<Long>,
) : Flow<Color?> {

    override suspend fun collect(collector: FlowCollector<Color?>) {
        flow.collect(PreferenceColorCollector(collector, key))
    }
}

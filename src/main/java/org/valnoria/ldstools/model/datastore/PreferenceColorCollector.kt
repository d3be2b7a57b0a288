/*
 * Turns the Long stored under one key into a Compose Color for each Preferences snapshot. A
 * missing value gives null instead of a color.
 */
package org.valnoria.ldstools.model.datastore

import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceColorCollector(
    private val collector: FlowCollector<Color?>,
    private val key: Preferences.Key<Long>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[key]?.let{ Color(it) })
    }
}

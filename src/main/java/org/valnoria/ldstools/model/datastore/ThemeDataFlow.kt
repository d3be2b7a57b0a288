/*
 * Turns a Flow<Preferences> into a Flow<ThemeData>; each collect runs one upstream collection
 * through a fresh ThemeDataCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.config.ThemeData

internal class ThemeDataFlow(private val upstream: Flow<Preferences>) : Flow<ThemeData> {

    override suspend fun collect(collector: FlowCollector<ThemeData>) {
        upstream.collect(ThemeDataCollector(collector))
    }
}

/*
 * Int flow in which each collect call collects the upstream Preferences itself and emits the last
 * installed app version for every snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LastInstalledAppVersionFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            collector = LastInstalledAppVersionCollector(collector = collector)
        )
    }
}

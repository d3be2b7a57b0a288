/*
 * Turns a Flow of Preferences into a Flow of Boolean. Each collect subscribes upstream and maps
 * every snapshot through ReminderAwareFlowCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReminderAwareFlow(
    private val upstream: Flow<Preferences>,
    private val source: TempleRecommendDataSource
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ReminderAwareFlowCollector(collector, source))
    }
}

/*
 * A Flow of a single nullable Long preference. Collecting it collects the upstream Preferences
 * flow through a CustomColorValueCollector bound to the given key.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CustomColorValueFlow(
    private val flow: Flow<Preferences>,
    private val key: Preferences.Key<Long>,
) : Flow<Long?> {

    override suspend fun collect(collector: FlowCollector<Long?>) {
        flow.collect(CustomColorValueCollector(collector, key))
    }
}

/*
 * Maps each Preferences snapshot to the raw Long stored under one key, emitting null when the key
 * has no value.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class CustomColorValueCollector(
    private val collector: FlowCollector<Long?>,
    private val key: Preferences.Key<Long>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[key])
    }
}

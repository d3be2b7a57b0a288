/*
 * Turns a preferences flow into a Boolean flow of the EXPANDED_ACCESS flag; every collect call
 * wraps the caller's collector in a new ExpandedAccessCollector.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExpandedAccessFlow(private val upstream: Flow<MutablePreferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ExpandedAccessCollector(collector))
    }
}

/*
 * Exposes the stored USERNAME as a nullable String flow by collecting upstream preferences through
 * a new UsernameCollector on each collection.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsernameFlow(private val upstream: Flow<MutablePreferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(UsernameCollector(collector))
    }
}

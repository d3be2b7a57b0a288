/*
 * A cold Flow of the stored username: each collect subscribes upstream through a new
 * UsernameCollector, emitting the name or null per snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UsernameFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(UsernameCollector(collector))
    }
}

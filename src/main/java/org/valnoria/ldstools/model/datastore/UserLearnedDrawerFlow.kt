/*
 * Boolean flow in which each collect call starts its own upstream Preferences collection and emits
 * the drawer-learned flag for every snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserLearnedDrawerFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UserLearnedDrawerCollector(collector = collector))
    }
}

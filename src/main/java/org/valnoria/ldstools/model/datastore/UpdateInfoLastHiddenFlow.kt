/*
 * Presents the Preferences flow as a Flow<Long?> of the last-hidden value. Each collect call wraps
 * the caller's collector in an UpdateInfoLastHiddenCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateInfoLastHiddenFlow(
    private val flow: Flow<Preferences>,
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) = flow.collect(UpdateInfoLastHiddenCollector(collector))
}

/*
 * Maps each Preferences snapshot to the saved drawer entry as UserPreferenceDataSource reads it,
 * and forwards the result, which may be null, downstream.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.ux.drawer.DrawerEntry

/**
 * Maps each stored Preferences snapshot to a DrawerEntry through the source, one emission per
 * upstream value.
 */
class DrawerEntryCollector(
    private val collector: FlowCollector<DrawerEntry?>,
    private val source: UserPreferenceDataSource,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A null entry is still emitted, not skipped.
        return collector.emit(source.getDrawerEntry(value))
    }
}

/*
 * Adapts a collector of nullable strings so that it can receive MutablePreferences snapshots,
 * passing on only the drawer-entry value from each snapshot.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key

internal class DrawerEntryCollector(
    private val collector: FlowCollector<String?>,
    private val source: UserPreferenceDataSource
) : FlowCollector<MutablePreferences> {
    override suspend fun emit(value: MutablePreferences) {
        // Emits null downstream whenever the snapshot has no drawer-entry key.
        collector.emit(value[Key.DRAWER_ENTRY])
    }
}

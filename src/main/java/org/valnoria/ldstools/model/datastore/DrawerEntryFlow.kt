/*
 * Exposes the stored drawer entry as a nullable flow, built on the preferences flow and
 * UserPreferenceDataSource through DrawerEntryCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.ux.drawer.DrawerEntry

/**
 * Wraps the preferences flow so that every collection gets its own DrawerEntry collector; no state
 * is shared between collectors.
 */
class DrawerEntryFlow(
    private val upstream: Flow<Preferences>,
    private val source: UserPreferenceDataSource,
) : Flow<DrawerEntry?> {
    /**
     * Suspends until upstream completes or the caller is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<DrawerEntry?>) {
        upstream.collect(DrawerEntryCollector(collector, source))
    }
}

/*
 * A cold Flow of the Wi-Fi-only flag. Every collect starts a new upstream collection through a
 * fresh WifiOnlyCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WifiOnlyFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(WifiOnlyCollector(collector))
    }
}

/*
 * Builds a SelfId for either the user or the proxy from each preferences snapshot and sends it
 * downstream. It sends null when the chosen uuid is unset.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.coroutines.flow.FlowCollector

class SelfIdDistinctCollector<T>(
    private val downstream: FlowCollector<SelfId?>,
    private val source: UserPreferenceDataSource,
    private val proxy: Boolean,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as MutablePreferences
        // The proxy flag picks the key for both lookups, so the uuid and the home units always
        // come from the same side.
        val uuid = source.getUuid(
            preferences,
            if (proxy) UserPreferenceDataSource.Key.PROXY_UUID else UserPreferenceDataSource.Key.UUID
        )
        val selfId = if (uuid == null) {
            null
        } else {
            val unitNumbers = source.getUnitNumbers(
                preferences,
                if (proxy) UserPreferenceDataSource.Key.PROXY_HOME_UNITS else UserPreferenceDataSource.Key.HOME_UNITS
            )
            // Only the first home unit is kept. An empty unit list gives a SelfId whose unit
            // number is null.
            SelfId(uuid, unitNumbers.firstOrNull())
        }

        downstream.emit(selfId)
    }
}

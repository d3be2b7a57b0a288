/*
 * Combines the user's and the proxy's uuids from each preferences snapshot into one list and emits
 * it downstream for UuidsDistinctFlow.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.core.data.individual.IndividualUuid

class UuidsDistinctCollector<T>(
    private val downstream: FlowCollector<List<IndividualUuid>>,
    private val source: UserPreferenceDataSource,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The list holds zero, one or two entries in fixed order. With only the proxy uuid set it
        // holds just that one, and with neither set an empty list is emitted rather than null.
        val preferences = value as MutablePreferences

        // User's own uuid followed by the proxy uuid, skipping any that are not set
        downstream.emit(
            listOf(
                source.getUuid(preferences, UserPreferenceDataSource.Key.UUID).let { uuid ->
                    if (uuid == null) null else IndividualUuid(uuid)
                },
                source.getUuid(preferences, UserPreferenceDataSource.Key.PROXY_UUID).let { uuid ->
                    if (uuid == null) null else IndividualUuid(uuid)
                },
            ).filterNotNull()
        )
    }
}

/*
 * Maps each preferences snapshot to the IndividualUuid of the user, or of the proxy when proxy is
 * true. It emits null when that uuid is unset.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.core.data.individual.IndividualUuid

class UuidDistinctCollector<T>(
    private val downstream: FlowCollector<IndividualUuid?>,
    private val source: UserPreferenceDataSource,
    private val proxy: Boolean,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as MutablePreferences

        // Only the uuid is read here, and home units are not consulted as they are in
        // SelfIdDistinctCollector.
        downstream.emit(
            source.getUuid(
                preferences,
                if (proxy) UserPreferenceDataSource.Key.PROXY_UUID else UserPreferenceDataSource.Key.UUID
            ).let { uuid ->
                if (uuid == null) null else IndividualUuid(uuid)
            }
        )
    }
}

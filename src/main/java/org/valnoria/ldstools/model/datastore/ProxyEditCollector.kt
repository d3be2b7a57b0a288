/*
 * Reads the PROXY_EDIT flag from each Preferences snapshot and emits it downstream, defaulting to
 * false when the key is unset.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ProxyEditCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreferenceDataSource.Key.PROXY_EDIT] ?: false)
    }
}

/*
 * Narrows each Preferences snapshot to one list of unit numbers, read through the data source
 * under either the proxy or the ordinary home-units key.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.HOME_UNITS
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.PROXY_HOME_UNITS

internal class HomeUnitsCollector(
    private val collector: FlowCollector<List<Long>>,
    private val source: UserPreferenceDataSource,
    private val proxy: Boolean,
) : FlowCollector<Preferences> {

    /**
     * The key choice depends only on the constructor flag, so one instance never switches between
     * the proxy and ordinary lists.
     */
    override suspend fun emit(value: Preferences) {
        collector.emit(
            source.getUnitNumbers(
                value,
                if (proxy) PROXY_HOME_UNITS else HOME_UNITS
            )
        )
    }
}

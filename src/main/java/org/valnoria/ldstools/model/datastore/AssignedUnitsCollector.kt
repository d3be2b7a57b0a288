/*
 * Adapts a stream of Preferences into AssignedUnits. For each Preferences snapshot, it reads three
 * unit-number lists through the data source and passes one combined value downstream. The proxy
 * flag is fixed at construction and selects either the proxy key set or the ordinary key set for
 * all three lists.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.HOME_UNITS
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.LEADER_PARENT_UNITS
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.PARENT_UNITS
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.PROXY_HOME_UNITS
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.PROXY_LEADER_PARENT_UNITS
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.PROXY_PARENT_UNITS

internal class AssignedUnitsCollector(
    private val collector: FlowCollector<AssignedUnits>,
    private val source: UserPreferenceDataSource,
    private val proxy: Boolean,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // All three reads use the same snapshot, so one AssignedUnits never mixes lists from two
        // stored states. The single proxy flag switches every key together, never just one of
        // them.
        collector.emit(
            AssignedUnits(
                home = source.getUnitNumbers(
                    value,
                    if (proxy) PROXY_HOME_UNITS else HOME_UNITS
                ),
                parent = source.getUnitNumbers(
                    value,
                    if (proxy) PROXY_PARENT_UNITS else PARENT_UNITS
                ),
                leader = source.getUnitNumbers(
                    value,
                    if (proxy) PROXY_LEADER_PARENT_UNITS else LEADER_PARENT_UNITS
                )
            )
        )
    }
}

/*
 * Turns each emitted preferences snapshot into an AssignedUnits value. It reads three unit lists
 * from the data source, and the proxy flag chooses between proxy and regular keys.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One proxy flag picks the key family for all three reads, so one result never mixes proxy and
 * regular lists. Each snapshot must be MutablePreferences, or the cast throws ClassCastException.
 */
internal fun Flow<Preferences>.mapToAssignedUnits(source: UserPreferenceDataSource, proxy: Boolean) =
    map { p: Preferences ->
        val preferences = p as MutablePreferences
        val homeUnits = source.getUnitNumbers(
            preferences,
            if (proxy) UserPreferenceDataSource.Key.PROXY_HOME_UNITS else UserPreferenceDataSource.Key.HOME_UNITS
        )
        val parentUnits = source.getUnitNumbers(
            preferences,
            if (proxy) UserPreferenceDataSource.Key.PROXY_PARENT_UNITS else UserPreferenceDataSource.Key.PARENT_UNITS
        )
        val leaderParentUnits =
            source.getUnitNumbers(
                preferences,
                if (proxy) UserPreferenceDataSource.Key.PROXY_LEADER_PARENT_UNITS else UserPreferenceDataSource.Key.LEADER_PARENT_UNITS
            )
        // Arguments go in home, parent, leader-parent order.
        AssignedUnits(
            homeUnits,
            parentUnits,
            leaderParentUnits,
        )
    }

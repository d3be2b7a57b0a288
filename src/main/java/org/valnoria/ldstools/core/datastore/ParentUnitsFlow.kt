/*
 * Maps each preferences snapshot to the parent unit numbers, read from either the proxy key or the
 * regular key.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Preferences>.mapToParentUnits(source: UserPreferenceDataSource, proxy: Boolean) =
    map { p: Preferences ->
        val preferences = p as MutablePreferences
        // The snapshot must be MutablePreferences, or the cast throws ClassCastException.
        source.getUnitNumbers(
            preferences,
            if (proxy) UserPreferenceDataSource.Key.PROXY_PARENT_UNITS else UserPreferenceDataSource.Key.PARENT_UNITS
        )
    }

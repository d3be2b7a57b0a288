/*
 * Migrates the last map camera position, map type and the household toggle from SharedPreferences
 * into the map DataStore. Each value is copied only when contains reports it present, which keeps
 * the 0f, false and ROAD defaults from being written for users who never stored them.
 */
package org.valnoria.ldstools.model.datastore.migration

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldstools.model.datastore.MapPreferenceDataSource.Key
import org.valnoria.ldstools.prefs.MapTypePref

object MapSharedPreferenceMigration {

    private const val PREF_MAP_LAST_LAT = "map_last_lat"
    private const val PREF_MAP_LAST_LNG = "map_last_lng"
    private const val PREF_MAP_LAST_TYPE = "map_last_type"
    private const val PREF_MAP_LAST_ZOOM = "map_last_zoom"
    private const val PREF_MAP_SHOW_HOUSEHOLDS = "map_show_households"
    private const val PREF_MAP_LAST_LAYER = "map_last_layer_1"

    val KEYS = setOf(
        PREF_MAP_LAST_LAT,
        PREF_MAP_LAST_LNG,
        PREF_MAP_LAST_TYPE,
        PREF_MAP_LAST_ZOOM,
        PREF_MAP_SHOW_HOUSEHOLDS,
        PREF_MAP_LAST_LAYER,
    )

    /**
     * Returns a copy of currentData with the map keys present in SharedPreferences overwritten.
     */
    fun migrateSharedPreferences(sharedPrefs: SharedPreferencesView, currentData: Preferences): Preferences {
        return currentData.toMutablePreferences()
            .apply {
                // Latitude was stored as a Float and the new key takes a Double. Widening keeps
                // only Float precision, so 40.7128f becomes 40.712799072265625, not 40.7128.
                if (sharedPrefs.contains(PREF_MAP_LAST_LAT))
                    set(Key.LAST_LAT, sharedPrefs.getFloat(PREF_MAP_LAST_LAT, 0f).toDouble())

                if (sharedPrefs.contains(PREF_MAP_LAST_LNG))
                    set(Key.LAST_LNG, sharedPrefs.getFloat(PREF_MAP_LAST_LNG, 0f).toDouble())

                // Zoom stays a Float, so it needs no conversion.
                if (sharedPrefs.contains(PREF_MAP_LAST_ZOOM))
                    set(Key.LAST_ZOOM, sharedPrefs.getFloat(PREF_MAP_LAST_ZOOM, 0f))

                // The map type moves as its Int prefsValue, and ROAD's value only satisfies the
                // getter's signature because the guard ensures a stored value exists.
                if (sharedPrefs.contains(PREF_MAP_LAST_TYPE))
                    set(Key.LAST_MAP_TYPE, sharedPrefs.getInt(PREF_MAP_LAST_TYPE, MapTypePref.ROAD.prefsValue))

                if (sharedPrefs.contains(PREF_MAP_SHOW_HOUSEHOLDS))
                    set(Key.SHOW_HOUSEHOLDS, sharedPrefs.getBoolean(PREF_MAP_SHOW_HOUSEHOLDS, false))
            }
            .toPreferences()
    }
}

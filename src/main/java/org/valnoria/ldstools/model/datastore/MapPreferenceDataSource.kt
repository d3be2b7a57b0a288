/*
 * Keeps the map screen's state (last layer, camera target and zoom, map type, household
 * visibility) in a Preferences DataStore named "map". Each value is exposed as a Flow that emits
 * only when its decoded value changes. Reads go through the private Preferences helpers, and
 * writes go through edit blocks. On first use the store first migrates keys from the app's default
 * shared preferences, and a corrupt file is replaced with empty preferences.
 */
package org.valnoria.ldstools.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import co.touchlab.kermit.Logger
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.model.datastore.migration.MapSharedPreferenceMigration
import org.valnoria.ldstools.prefs.MapTypePref
import org.valnoria.mobile.datastore.PreferenceMigrations
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

@Singleton
class MapPreferenceDataSource @Inject constructor(
    private val application: Application,
) {
    private val version = 1

    /**
     * The delegate holds one store per process for this Context. The migrations run in list order:
     * the shared-preference import tagged version 1 first, then PreferenceMigrations built from
     * this class's version with no steps.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "map",
        corruptionHandler = ReplaceFileCorruptionHandler {
            // Logs the exception and starts over with empty preferences, so every flow below falls
            // back to its default instead of throwing.
            Logger.e(it) { "Datastore Corrupted" }
            emptyPreferences()
        },
        produceMigrations = { context ->
            val sharedPreferencesName = context.packageName + "_preferences"
            listOf(
                PreferenceMigrations.sharedPreferenceMigration(
                    context = context,
                    version = 1,
                    sharedPreferencesKeys = MapSharedPreferenceMigration.KEYS,
                    sharedPreferencesName = sharedPreferencesName,
                    transform = { sharedPrefs, currentData -> MapSharedPreferenceMigration.migrateSharedPreferences(sharedPrefs, currentData) }
                ),
                PreferenceMigrations(version, emptyList())
            )
        }
    )

    /**
     * Removes every key, so each flow re-emits its default value.
     */
    suspend fun clear() {
        application.dataStore.edit {
            it.clear()
        }
    }

    /**
     * A missing key reads as 0.0, so a position counts as saved only when both coordinates are
     * nonzero. For example, (0.0, 151.2) is treated as absent.
     */
    private fun Preferences.hasLastLatLng(): Boolean = getLastLatLng().let { it.latitude != 0.0 && it.longitude != 0.0 }

    private fun Preferences.getLastLatLng(): LatLng {
        val lastLat = this[Key.LAST_LAT] ?: 0.0
        val lastLng = this[Key.LAST_LNG] ?: 0.0
        return LatLng(lastLat, lastLng)
    }

    /**
     * A missing zoom reads as 0f.
     */
    private fun Preferences.getLastZoom(): Float = this[Key.LAST_ZOOM] ?: 0f

    // Only meetinghouse, temple and household layers are restored; anything else falls back to meetinghouse
    val lastMapLayerFlow: Flow<MapItemType>
        get() = application.dataStore.data.map {
            // A missing layer key resolves through the meetinghouse prefs value before the
            // allow-list check below.
            val type = MapItemType.findByPrefsValue(it[Key.LAST_LAYER] ?: MapItemType.MEETINGHOUSE.prefsValue)
            when (type) {
                MapItemType.MEETINGHOUSE, MapItemType.TEMPLE, MapItemType.HOUSEHOLD -> type
                else -> MapItemType.MEETINGHOUSE
            }
        }.distinctUntilChanged()

    val lastMapTypeFlow: Flow<MapTypePref>
        get() = application.dataStore.data.map {
            // A missing map type decodes from the ROAD prefs value.
            MapTypePref.findByPrefsValue(it[Key.LAST_MAP_TYPE] ?: MapTypePref.ROAD.prefsValue)
        }.distinctUntilChanged()

    suspend fun setLastMapType(type: MapTypePref) {
        application.dataStore.edit {
            it[Key.LAST_MAP_TYPE] = type.prefsValue
        }
    }

    /**
     * Emits null until a nonzero position has been saved. Otherwise it builds a camera at that
     * target with the stored zoom.
     */
    val lastMapCameraPositionFlow: Flow<CameraPosition?>
        get() = application.dataStore.data.map {
            if (it.hasLastLatLng()) {
                CameraPosition.builder()
                    .target(it.getLastLatLng())
                    .zoom(it.getLastZoom())
                    .build()
            } else null
        }.distinctUntilChanged()

    /**
     * All five keys are written in one edit, so collectors never see a new position paired with an
     * old layer. mapType is stored as a raw Int, and lastMapTypeFlow later decodes it through
     * MapTypePref.findByPrefsValue. The position goes into LAST_LAT and LAST_LNG, which
     * hasLastLatLng later checks.
     */
    suspend fun saveLastMapSate(layer: MapItemType, bounds: LatLng, zoom: Float, mapType: Int) {
        application.dataStore.edit {
            it[Key.LAST_LAYER] = layer.prefsValue
            it[Key.LAST_LAT] = bounds.latitude
            it[Key.LAST_LNG] = bounds.longitude
            it[Key.LAST_ZOOM] = zoom
            it[Key.LAST_MAP_TYPE] = mapType
        }
    }
    val showHouseholdsFlow: Flow<Boolean>
        get() = application.dataStore.data.map {
            // Households are hidden when nothing has been saved.
            it[Key.SHOW_HOUSEHOLDS] ?: false
        }.distinctUntilChanged()

    suspend fun setShowHouseholds(show: Boolean) {
        application.dataStore.edit {
            it[Key.SHOW_HOUSEHOLDS] = show
        }
    }

    /**
     * These string names are the on-disk keys. Renaming one leaves values saved under the old name
     * unread.
     */
    object Key {

        val LAST_LAYER = intPreferencesKey("lastLayer")

        val LAST_LAT = doublePreferencesKey("lastLat")
        val LAST_LNG = doublePreferencesKey("lastLng")
        val LAST_ZOOM = floatPreferencesKey("lastZoom")

        val LAST_MAP_TYPE = intPreferencesKey("lastMapType")

        val SHOW_HOUSEHOLDS = booleanPreferencesKey("showHouseholds")

    }

}

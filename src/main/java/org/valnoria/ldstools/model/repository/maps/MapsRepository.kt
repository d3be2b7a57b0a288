/*
 * Serves map data by combining a remote source, stored map preferences and a local boundary table.
 * Geocoding and autocomplete calls pass straight to the remote source after MapUtil turns bounds
 * or coordinates into query parameters. Location details and location searches go through Store
 * caches keyed by data classes, so equal keys reuse earlier results. Preference reads take the
 * first value of a preference flow. Preference writes launch on the injected application scope, so
 * they return a Job and outlive the caller. Boundaries are inserted into and deleted from a
 * boundary DAO, while the meetinghouse methods do nothing.
 */
package org.valnoria.ldstools.model.repository.maps

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.dto.DtoAutoComplete
import org.valroro.membertools.shared.sync.dto.DtoBoundary
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.database.map.MapDatabaseWrapper
import org.valnoria.ldstools.map.entities.BoundaryEntity
import org.valnoria.ldstools.map.entities.BoundaryLines
import org.valnoria.ldstools.model.datastore.MapPreferenceDataSource
import org.valnoria.ldstools.prefs.MapTypePref
import org.valnoria.ldstools.util.MapUtil

/**
 * As a singleton, one instance holds both Store caches, so every caller shares the cached details
 * and search results.
 */
@Singleton
class MapsRepository @Inject constructor(
    private val mapsRemoteSource: MapsRemoteSource,
    private val mapPreferenceDataSource: MapPreferenceDataSource,
    private val mapUtil: MapUtil,
    private val mapDatabaseWrapper: MapDatabaseWrapper,
    @ApplicationScope private val appScope: CoroutineScope,
) {

    /**
     * No source of truth is given, so fetched details live only in Store's in-memory cache and are
     * refetched after the process restarts.
     */
    private val locationDetailsStore = StoreBuilder.from(
        fetcher = Fetcher.ofResult<LocationDetailKey, DtoLocation> { key ->
            mapsRemoteSource.getLocationDetails(key.locationId, key.layer)
        }
    ).build()

    /**
     * coroutineScope makes the call wait for the remote request, and any exception it throws
     * reaches the caller; a null bounds is passed to the nullable builder rather than rejected.
     */
    suspend fun searchAutoComplete(searchText: String?, latLngBounds: LatLngBounds?): List<DtoAutoComplete> =
        coroutineScope {
            mapsRemoteSource.searchAutoComplete(
                searchText,
                mapUtil.buildNullableBoundsQueryParam(latLngBounds)
            )
        }

    suspend fun reverseGeoCode(latLng: LatLng?): List<DtoLocation> = coroutineScope {
        mapsRemoteSource.reverseGeoCode(
            mapUtil.buildCoordinatesQueryParam(latLng)
        )
    }

    suspend fun searchGeoCode(address: String?, provider: String?, latLngBounds: LatLngBounds?): List<DtoLocation> =
        coroutineScope {
            mapsRemoteSource.geoCode(
                address,
                provider,
                mapUtil.buildNullableBoundsQueryParam(latLngBounds)
            )
        }

    /**
     * Cache hits depend on data-class equality, so the same id under the WARD layer and under a
     * null layer are two separate entries.
     */
    data class LocationDetailKey(val locationId: String, val layer: MapLayer?)

    /**
     * With refresh set to false, a cached value is emitted without a new fetch, and the remote
     * source is called only on a miss; the flow emits Store responses such as loading, data or
     * error.
     */
    fun getWardDetails(unitNumber: String) =
        locationDetailsStore.stream(StoreRequest.cached(LocationDetailKey(unitNumber, MapLayer.WARD), refresh = false))

    fun getLocationDetails(locationId: String) =
        locationDetailsStore.stream(StoreRequest.cached(LocationDetailKey(locationId, null), refresh = false))

    /**
     * Equality covers the query text, the exact bounds and the layer list in order, so the same
     * layers given in another order miss the cache.
     */
    data class LocationSearchKey(
        val query: String,
        val extent: LatLngBounds,
        val layers: List<MapLayer>,
    )

    private val locationSearchStore = StoreBuilder.from(
        fetcher = Fetcher.ofResult<LocationSearchKey, List<DtoLocation>> { key ->
            mapsRemoteSource.searchLocations(
                key.query,
                mapUtil.buildBoundsQueryParam(key.extent),
                key.layers.joinToString { it.name },
            )
        }
    ).build()

    fun searchLocations(
        searchText: String,
        extent: LatLngBounds,
        layers: List<MapLayer>,
    ) =
        locationSearchStore.stream(
            StoreRequest.cached(
                LocationSearchKey(
                    searchText,
                    extent,
                    layers,
                ),
                refresh = false
            )
        )

    /**
     * Returns at once with the launched Job; the preference write finishes later on the
     * application scope.
     */
    fun saveMeetinghouseMapLastStateAsync(
        layer: MapItemType,
        bounds: LatLng,
        zoom: Float,
        mapType: Int
    ) = appScope.launch {
        mapPreferenceDataSource.saveLastMapSate(layer, bounds, zoom, mapType)
    }

    /**
     * first() suspends until the preference flow emits, then stops collecting.
     */
    suspend fun getMeetinghouseMapLastCameraPosition() = mapPreferenceDataSource.lastMapCameraPositionFlow.first()

    fun getShowHouseholdsOnMapFlow() = mapPreferenceDataSource.showHouseholdsFlow
    suspend fun showHouseholdsOnMap() = getShowHouseholdsOnMapFlow().first()

    fun setShowHouseholdsAsync(showHouseholds: Boolean) = appScope.launch {
        mapPreferenceDataSource.setShowHouseholds(showHouseholds)
    }

    fun getLastMapTypeFlow() = mapPreferenceDataSource.lastMapTypeFlow
    /**
     * Converts the stored MapTypePref into its Google map type value.
     */
    suspend fun getLastMapGoogleType() = getLastMapTypeFlow().first().googleValue
    fun setLastMapTypeAsync(type: MapTypePref) = appScope.launch {
        mapPreferenceDataSource.setLastMapType(type)
    }

    suspend fun getLastMapLayer() = mapPreferenceDataSource.lastMapLayerFlow.first()

    // Meetinghouses are not saved locally; intentionally a no-op.
    suspend fun processAndSaveMeetinghouses(dtos: List<DtoLocation>, proxy: Boolean) {
    }

    suspend fun processAndSaveBoundaries(dtos: List<DtoBoundary>, proxy: Boolean) {
        // mapNotNull drops any DTO missing a unit number or boundary; for example, three DTOs
        // where one has a null unitNumber insert two entities, each tagged with the same proxy
        // flag.
        mapDatabaseWrapper.database.boundaryDao().insertAll(dtos.mapNotNull { boundary ->
            boundary.unitNumber?.let { unitNumber ->
                boundary.boundary?.let { boundaryLines ->
                    BoundaryEntity(
                        unitNumber = unitNumber,
                        boundaries = BoundaryLines(boundaryLines),
                        proxy = proxy,
                    )
                }
            }
        })
    }

    suspend fun deleteBoundaries(unitNumbers: List<Long>?, proxy: Boolean) {
        // A non-null list, even an empty one, deletes by those unit numbers and does not use
        // proxy; a null list falls through to deleting every row with the given proxy flag.
        unitNumbers
            ?.let { mapDatabaseWrapper.database.boundaryDao().deleteByUnitNumbers(unitNumbers) }
            ?: let { mapDatabaseWrapper.database.boundaryDao().deleteByProxy(proxy) }
    }

    // Meetinghouses are not saved locally; intentionally a no-op.
    suspend fun deleteMeetinghouses(proxy: Boolean) {
    }

    companion object {
        const val DEFAULT_MAP_LOCATION_ZOOM = 15.5f
        const val DEFAULT_HOUSEHOLD_ZOOM = 17f
        const val DEFAULT_FACILITY_ZOOM = 17f
    }
}

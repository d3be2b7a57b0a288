/*
 * Declares the Retrofit HTTP GET endpoints under v5/maps for location search, nearest-unit lookup,
 * geocoding, autocomplete, extents and clusters. The suspend methods return a Response wrapping
 * the decoded DTOs, so callers check for success themselves. The Call methods make no request
 * until the caller executes or enqueues the Call. Several methods share the v5/maps/locations path
 * and differ only in the query parameters they send.
 */
package org.valnoria.ldstools.model.webservice.tools.map

import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.dto.DtoAutoComplete
import org.valroro.membertools.shared.sync.dto.DtoCluster
import org.valroro.membertools.shared.sync.dto.DtoExtent
import org.valroro.membertools.shared.sync.dto.DtoLocation
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface MapsService {
    /**
     * The layer enum becomes its text form in the query. nearest is the number of results
     * requested, and coordinates is already formatted as a string by the caller.
     */
    @GET("v5/maps/locations")
    suspend fun findNearestLocation(
        @Query("coordinates") coordinates: String,
        @Query("layers") layer: MapLayer,
        @Query("nearest") nearest: Int,
    ): Response<List<DtoLocation>>

    /**
     * The "WARD" default only takes effect for Kotlin callers that leave layers out.
     */
    @GET("v5/maps/locations/{id}")
    suspend fun findUnit(
        @Path("id") id: String,
        @Query("layers") layers: String = "WARD"
    ): Response<List<DtoLocation>>

    /**
     * Shares its path with reverseGeoCode. Retrofit leaves null query values out of the URL, so
     * the request can carry just an address or just coordinates.
     */
    @GET("v5/maps/geocode")
    suspend fun geoCode(
        @Query("address") address: String?,
        @Query("provider") provider: String?,
        @Query("extent") latLngBounds: String?,
    ): Response<List<DtoLocation>>

    /**
     * The proxy user goes out as an X-Proxy-User header on this request only.
     */
    @GET("v5/maps/locations/{id}/extent")
    suspend fun getExtent(
        @Path("id") id: String,
        @Header("X-Proxy-User") proxyUser: String,
    ): Response<DtoExtent>

    /**
     * Sends its layer string under the query name "layer", while findUnit sends "layers" to the
     * same path. The decoded body may be null.
     */
    @GET("v5/maps/locations/{id}")
    suspend fun getLocationDetails(
        @Path("id") id: String?,
        @Query("layer") layers: String?,
    ): Response<DtoLocation?>

    @GET("v5/maps/locations")
    suspend fun identifyLocations(
        @Query("coordinates") coordinates: String,
        @Query("layers") layers: String
    ): Response<List<DtoLocation>>

    /**
     * Any null argument is left out of the query string.
     */
    @GET("v5/maps/locations")
    suspend fun searchMaps(
        @Query("query") query: String?,
        @Query("extent") extent: String?,
        @Query("layers") layers: String?,
    ): Response<List<DtoLocation>>

    @GET("v5/maps/autocomplete")
    suspend fun searchMapsAutoComplete(
        @Query("query") searchText: String?,
        @Query("extent") latLngBounds: String?,
    ): Response<List<DtoAutoComplete>>

    @GET("v5/maps/geocode")
    suspend fun reverseGeoCode(
        @Query("coordinates") latLng: String?,
    ): Response<List<DtoLocation>>


    // Non-suspending endpoints returning a Call

    @GET("v5/maps/locations/clusters")
    fun clusterCall(
        @Query("extent") extent: String,
        @Query("icon") icon: String,
        @Query("layer") layers: String,
        @Query("zoom") zoom: Float,
    ): Call<List<DtoCluster>>

    /**
     * Blocking or callback version of searchMaps, in which all three parameters are required.
     */
    @GET("v5/maps/locations")
    fun searchMapsCall(
        @Query("query") query: String,
        @Query("extent") extent: String,
        @Query("layers") layers: String,
    ): Call<List<DtoLocation>>

    /**
     * Returns a Call with no layer filter; the request is made only when the Call is executed or
     * enqueued.
     */
    @GET("v5/maps/locations/{id}")
    fun locationDetailsCall(@Path("id") id: String): Call<DtoLocation>

    @GET("v5/maps/locations")
    fun identifyLocationCall(
        @Query("coordinates") coordinates: String,
        @Query("layers") layers: String
    ): Call<List<DtoLocation>>
}

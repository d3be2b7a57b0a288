/*
 * Retrofit endpoint definitions for the maps web service. They cover geocoding (forward,
 * autocomplete and reverse) and layer queries that identify, cluster, search and fetch locations.
 * Each method returns an unexecuted Call, so the caller decides whether to execute it
 * synchronously or enqueue it. Arguments are sent as query parameters or path segments. Layers
 * fixed in a path's query string are sent together with the annotated parameters.
 */
package org.valnoria.ldstools.webservice.map

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LDSMapsService {

    // GeoCode Methods

    /**
     * Gets a list of matching locations using the provided search string (address)
     *
     * @return matching results
     */
    @GET("rest/geo/geocode")
    fun searchGeoCode(
        @Query("address") address: String,
        @Query("provider") provider: String,
        @Query("extent") extent: String,
        @Query("locale") locale: String
    ): Call<List<DtoGeoCode>>

    @GET("rest/geo/geocode/autocomplete")
    fun searchAutoComplete(
        @Query("input") input: String,
        @Query("extent") extent: String,
        @Query("locale") locale: String
    ): Call<List<DtoAutoCompleteResult>>

    @GET("rest/geo/geocode/reverse")
    fun reverseGeoCode(
        @Query("coordinates") coordinates: String,
        @Query("locale") locale: String
    ): Call<List<DtoGeoCode>>

    // Map Location Methods

    @GET("rest/layer/identify?layers=wards")
    fun assignedWards(@Query("coordinates") coordinates: String): Call<List<DtoMapLocationWard>>

    @GET("rest/layer/identify?layers=stakes")
    fun assignedStakes(@Query("coordinates") coordinates: String): Call<List<DtoMapLocation>>

    /**
     * The numeric location ID is placed into the path just before the .json suffix, and the temple
     * layer is fixed in the URL.
     */
    @GET("rest/layer/assigned/{locationId}.json?layers=temple")
    fun assignedTemple(@Path("locationId") locationId: Long): Call<List<DtoMapLocation>>

    @GET("rest/layer/cluster.json")
    fun cluster(
        @Query("extent") extent: String,
        @Query("layers") layers: String,
        @Query("zoom") zoom: Int,
        @Query("size") size: String
    ): Call<List<DtoMapLocationCluster>>

    @GET("rest/layer/search")
    fun search(
        @Query("query") query: String,
        @Query("extent") extent: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Query("layers") layers: String
    ): Call<List<DtoMapLocationSearch>>

    @GET("rest/layer/identify/nearest?layers=temple")
    fun nearestTemples(
        @Query("coordinates") coordinates: String,
        @Query("nearest") nearest: Int
    ): Call<List<DtoMapLocationTemple>>

    /**
     * Works like nearestTemples, but the caller chooses the layers and the results are typed as
     * the base location class.
     */
    @GET("rest/layer/identify/nearest")
    fun nearest(
        @Query("coordinates") coordinates: String,
        @Query("layers") layers: String,
        @Query("nearest") nearest: Int
    ): Call<List<DtoMapLocation>>

    /**
     * Uses the same endpoint as meetinghouseDetails and locationDetails; the only difference is
     * the type Gson parses the response body into.
     */
    @GET("rest/layer/location/{locationId}")
    fun wardDetails(@Path("locationId") locationId: String): Call<DtoMapLocationWard>

    @GET("rest/layer/location/{locationId}")
    fun meetinghouseDetails(@Path("locationId") locationId: String): Call<DtoMapLocationMeetinghouse>

    @GET("rest/layer/location/{locationId}")
    fun locationDetails(@Path("locationId") locationId: String): Call<DtoMapLocation>

    /**
     * Returns bare numbers rather than a DTO, so the caller has to interpret their order.
     */
    @GET("rest/layer/extent/mission/{id}")
    fun missionaryBoundaryExtent(@Path("id") id: Long): Call<List<Double>>

}

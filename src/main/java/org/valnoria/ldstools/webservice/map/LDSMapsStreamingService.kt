/*
 * Separate Retrofit interface for the boundary overlay call. Its @Streaming body is read
 * incrementally instead of being buffered whole in memory, and the caller must close the raw
 * ResponseBody.
 */
package org.valnoria.ldstools.webservice.map

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

interface LDSMapsStreamingService {

    @Streaming
    @GET("rest/layer/overlay")
    fun missionaryBoundaryOverlay(
        @Query("ids") ids: String,
        @Query("extent") extent: String,
        @Query("size") size: String,
        @Query("color") color: String,
        @Query("padding") padding: Int,
        @Query("layers") layers: String
    ): Call<ResponseBody>

}

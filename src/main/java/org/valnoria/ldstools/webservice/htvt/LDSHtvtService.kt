/*
 * Retrofit interface for fetching a unit's full teaching data. The call returns a raw
 * ResponseBody, not DtoHomeAndVisitingTeaching, so callers parse it themselves.
 */
package org.valnoria.ldstools.webservice.htvt

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface LDSHtvtService {

    @Streaming
    @GET("v1/{unitNumber}/unit/fullUnitData")
    fun homeAndVisitingTeaching(
        @Path("unitNumber") unitNumber: Long,
        @Query("numVisits") numVisits: Int,
        @Query("lang") lang: String
    ): Call<ResponseBody>

}

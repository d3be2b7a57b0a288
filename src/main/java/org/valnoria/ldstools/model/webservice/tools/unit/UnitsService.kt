/*
 * Declares Retrofit suspend endpoints that search units by text and fetch a unit's leader details.
 * Each returns a Response, so callers must check for HTTP failure themselves.
 */
package org.valnoria.ldstools.model.webservice.tools.unit

import org.valroro.membertools.shared.sync.dto.DtoUnit
import org.valroro.membertools.shared.sync.dto.DtoUnitLeader
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface UnitsService {


    /**
     * Leaving primary null drops that query parameter from the request.
     */
    @GET(value = "v5/units")
    suspend fun searchUnits(
        @Query("query") query: String,
        @Query("primary") primary: Boolean? = null,
    ): Response<List<DtoUnit>>


    @GET(value = "v5/units/{unit}/leader")
    suspend fun unitLeaderDetails(
        @Path("unit") unit: Long,
        @Header("X-Proxy-Unit") proxyUnit: Long?,
        @Header("X-Proxy-User") proxyUser: String,
    ): Response<DtoUnitLeader>

}

/*
 * Declares a Retrofit endpoint that fetches boundary records for the given units, optionally on
 * behalf of another user through a proxy header.
 */
package org.valnoria.ldstools.model.webservice.tools.boundaries

import org.valroro.membertools.shared.sync.dto.DtoBoundary
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface BoundariesService {

    @GET("v5/boundaries")
    suspend fun getBoundaries(
        @Query("units") units: String,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<List<DtoBoundary>>
}

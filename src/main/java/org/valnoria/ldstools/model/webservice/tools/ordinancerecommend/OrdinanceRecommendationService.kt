/*
 * Declares Retrofit calls for ordinance recommends under v5/ordinance-recommends: listing all of
 * them, posting one, and deleting the one keyed by a member uuid. The read returns parsed DTOs,
 * while both writes return the raw ResponseBody. Callers of the writes therefore judge success
 * from the Response status and must close the body.
 */
package org.valnoria.ldstools.model.webservice.tools.ordinancerecommend

import okhttp3.ResponseBody
import org.valroro.membertools.shared.sync.dto.DtoOrdinationRecommendation
import org.valroro.membertools.shared.sync.dto.DtoOrdinationRecommendationUpdate
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface OrdinanceRecommendationService {

    @GET("v5/ordinance-recommends")
    suspend fun getOrdinationRecommendations(
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null
    ): Response<List<DtoOrdinationRecommendation>>

    @POST("v5/ordinance-recommends")
    suspend fun postOrdinationRecommendation(
        @Body body: DtoOrdinationRecommendationUpdate,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Attempt") attempt: Int = 0,
    ): Response<ResponseBody>

    /**
     * The member uuid fills the path segment and Retrofit URL-encodes it. Unlike the headers,
     * which are omitted when null, it cannot be null.
     */
    @DELETE("v5/ordinance-recommends/{memberUuid}")
    suspend fun deleteOrdinationRecommendation(
        @Path("memberUuid") memberUuid: String,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Attempt") attempt: Int = 0,
    ): Response<ResponseBody>
}

/*
 * Declares Retrofit HTTP calls for ministering data: a deprecated v4 personal list, and v5 calls
 * that fetch or post interviews separately for brothers and sisters. Each call suspends and
 * returns a Response, so callers check the status code instead of catching HTTP errors. Null
 * parameters are left out of the request.
 */
package org.valnoria.ldstools.model.webservice.tools.ministering

import org.valroro.membertools.shared.sync.dto.DtoMinisterInterviews
import org.valroro.membertools.shared.sync.dto.DtoMinisteringInterviewUpdate
import org.valroro.membertools.shared.sync.dto.DtoMinisteringOrganization
import org.valnoria.ldstools.model.webservice.tools.ministering.dto.DtoMinisteringMember
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MinisteringService {

    /**
     * Returns member DTOs holding plain string lists rather than the organization DTOs that v5
     * returns.
     */
    @Deprecated("Use v5")
    @GET("v4/ministering")
    suspend fun getPersonalMinistering(
        @Header("X-Proxy-User") proxyUser: String? = null
    ): Response<List<DtoMinisteringMember>>

    /**
     * A stored ETag sent in If-None-Match lets the server reply 304, which Retrofit returns with a
     * null body.
     */
    @GET("v5/ministering/brothers")
    suspend fun getMinisteringBrothers(
        @Query("units") units: String? = null,
        @Header("If-None-Match") etag: String? = null,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<List<DtoMinisteringOrganization>>

    @GET("v5/ministering/sisters")
    suspend fun getMinisteringSisters(
        @Query("units") units: String? = null,
        @Header("If-None-Match") etag: String? = null,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<List<DtoMinisteringOrganization>>

    /**
     * The uuid fills the path segment, and the update travels as the request body.
     */
    @POST("v5/ministering/brothers/interviews/minister/{uuid}")
    suspend fun postBrothersInterview(
        @Path("uuid") uuid: String,
        @Body interview: DtoMinisteringInterviewUpdate,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<DtoMinisterInterviews>

    /**
     * Same as the brothers post, on the sisters path.
     */
    @POST("v5/ministering/sisters/interviews/minister/{uuid}")
    suspend fun postSistersInterview(
        @Path("uuid") uuid: String,
        @Body interview: DtoMinisteringInterviewUpdate,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<DtoMinisterInterviews>
}

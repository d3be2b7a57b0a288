/*
 * Declares the Retrofit interface for reading and writing a household record, its coordinates, its
 * photo, and each member's record and photo, all under the v5/households path. Retrofit generates
 * the implementation. Each method fills its {householdUuid} and {individualUuid} placeholders from
 * the arguments and returns the raw Response, so HTTP error codes come back as a response rather
 * than a thrown exception, and the caller must check isSuccessful. All methods share the optional
 * X-Proxy-Unit and X-Proxy-User headers, which Retrofit leaves off the request when their value is
 * null, as it is by default.
 */
package org.valnoria.ldstools.model.webservice.tools.household

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import org.valroro.membertools.shared.sync.dto.DtoCoordinates
import org.valroro.membertools.shared.sync.dto.DtoHousehold
import org.valroro.membertools.shared.sync.dto.DtoHouseholdMember
import org.valroro.membertools.shared.sync.dto.DtoHouseholdUpdate
import org.valroro.membertools.shared.sync.dto.DtoIndividualUpdate

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming

interface HouseholdService {

    @GET("v5/households/{householdUuid}")
    suspend fun getHousehold(
        @Path("householdUuid") householdUuid: String,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<DtoHousehold>

    /**
     * The body is serialized by the Retrofit converter configured with the client. Unlike the
     * proxy headers, X-Attempt is never omitted: an Int cannot be null, so a call that leaves it
     * out still sends X-Attempt: 0.
     */
    @PUT("v5/households/{householdUuid}")
    suspend fun updateHousehold(
        @Path("householdUuid") householdUuid: String,
        @Body dtoHouseholdUpdate: DtoHouseholdUpdate,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Attempt") attempt: Int = 0,
    ): Response<DtoHousehold>

    /**
     * Returns the photo as an untyped ResponseBody. The caller owns the body and must read or
     * close it to release the connection.
     */
    @GET("v5/households/{householdUuid}/photo")
    suspend fun getHouseholdPhoto(
        @Path("householdUuid") householdUuid: String,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<ResponseBody>

    @Streaming
    @Multipart
    @PUT("v5/households/{householdUuid}/photo")
    suspend fun uploadHouseholdPhoto(
        @Path("householdUuid") householdUuid: String,
        @Part file: MultipartBody.Part,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<ResponseBody>

    @DELETE("v5/households/{householdUuid}/photo")
    suspend fun deleteHouseholdPhoto(
        @Path("householdUuid") householdUuid: String,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<DtoCoordinates>

    @PUT("v5/households/{householdUuid}/coordinates")
    suspend fun updateHouseholdCoordinates(
        @Path("householdUuid") householdUuid: String,
        @Body dtoCoordinate: DtoCoordinates,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<DtoCoordinates>

    /**
     * Follows the same attempt-header rule as updateHousehold. Both path segments must be given,
     * and Retrofit URL-encodes each of them.
     */
    @PUT("v5/households/{householdUuid}/members/{individualUuid}")
    suspend fun updateIndividual(
        @Path("householdUuid") householdUuid: String,
        @Path("individualUuid") individualUuid: String,
        @Body dtoIndividualUpdate: DtoIndividualUpdate,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Attempt") attempt: Int = 0,
    ): Response<DtoHouseholdMember>

    @GET("v5/households/{householdUuid}/members/{individualUuid}/photo")
    suspend fun getMemberPhoto(
        @Path("householdUuid") householdUuid: String,
        @Path("individualUuid") individualUuid: String,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<ResponseBody>

    @Streaming
    @Multipart
    @PUT("v5/households/{householdUuid}/members/{individualUuid}/photo")
    suspend fun uploadMemberPhoto(
        @Path("householdUuid") householdUuid: String,
        @Path("individualUuid") individualUuid: String,
        @Part file: MultipartBody.Part,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<ResponseBody>

    @DELETE("v5/households/{householdUuid}/members/{individualUuid}/photo")
    suspend fun deleteIndividualPhoto(
        @Path("householdUuid") householdUuid: String,
        @Path("individualUuid") individualUuid: String,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<DtoCoordinates>
}

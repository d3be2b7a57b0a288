/*
 * Declares the Retrofit calls for the referrals resource under v5/referrals: listing referrals,
 * creating one, deleting one by uuid and fetching a missionary photo as raw bytes. Every call is a
 * suspend function that returns a Response, so an HTTP error status comes back as a value for the
 * caller to check. When a proxy header argument is null, Retrofit leaves that header off the
 * request.
 */
package org.valnoria.ldstools.model.webservice.tools.missionary

import okhttp3.ResponseBody
import org.valroro.membertools.shared.sync.dto.DtoReferral
import org.valroro.membertools.shared.sync.dto.DtoReferralUpdate
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ReferralsService {

    @GET("v5/referrals")
    suspend fun getMissionaryReferrals(
        @Header("X-Proxy-User") proxyUser: String? = null
    ): Response<List<DtoReferral>>

    @POST("v5/referrals")
    suspend fun createReferral(
        @Body newReferral: DtoReferralUpdate,
        @Header("X-Proxy-User") proxyUser: String? = null
    ): Response<DtoReferral>

    @DELETE("v5/referrals/{uuid}")
    suspend fun deleteMissionaryReferral(
        @Path("uuid") uuid: String,
        @Header("X-Proxy-User") proxyUser: String? = null
    ): Response<ResponseBody>

    /**
     * The photo is returned unparsed in a ResponseBody, which the caller must read and then close.
     */
    @GET("v5/referrals/missionaries/{uuid}/photo")
    suspend fun getMissionaryPhoto(
        @Path("uuid") uuid: String,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null
    ): Response<ResponseBody>
}

/*
 * Retrofit calls for push registration. register posts a token and returns an app instance id, and
 * unregister and updateRegistration use that id as their path segment.
 */
package org.valnoria.ldstools.model.webservice.push

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MobilePushService {

    @POST("v1.0/rest/registration/appInstances")
    suspend fun register(@Body registration: DtoRegistrationRequest): Response<DtoRegistrationResponse>

    /**
     * The raw ResponseBody skips conversion, and the wrapping Response returns non-2xx statuses
     * instead of throwing them.
     */
    @DELETE("v1.0/rest/registration/appInstances/{appInstanceId}")
    suspend fun unregister(@Path("appInstanceId") appInstanceId: String): Response<ResponseBody>

    @PUT("v1.0/rest/registration/appInstances/{appInstanceId}")
    suspend fun updateRegistration(
        @Path("appInstanceId") appInstanceId: String,
        @Body registration: DtoRegistrationUpdateRequest
    ): Response<ResponseBody>

}

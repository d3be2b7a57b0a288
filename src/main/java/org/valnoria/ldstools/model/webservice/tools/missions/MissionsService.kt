/*
 * Declares Retrofit calls under v5/missions for returned missionaries and mission leaders: posting
 * an email, replacing leader opt-ins and fetching a photo. The proxy unit and proxy user headers
 * are dropped when null. X-Attempt is always sent, as 0 unless the caller passes another count.
 */
package org.valnoria.ldstools.model.webservice.tools.missions

import okhttp3.ResponseBody
import org.valroro.membertools.shared.sync.dto.DtoEmailMessageUpdate
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MissionsService {

    @POST("v5/missions/returned-missionaries/email")
    suspend fun postMissionLeaderEmail(
        @Body emailMessage: DtoEmailMessageUpdate,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Attempt") attempt: Int = 0,
    ): Response<ResponseBody>

    /**
     * The whole list of era uuids is serialized as the request body by the configured converter,
     * so an empty list is still sent.
     */
    @PUT("v5/missions/leaders/optins")
    suspend fun putMissionLeaderOptIns(
        @Body eraUuids: List<String>,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Attempt") attempt: Int = 0,
    ): Response<ResponseBody>

    @GET("v5/missions/returned-missionaries/{uuid}/photo")
    suspend fun getReturnedMissionaryPhoto(
        @Path("uuid") uuid: String,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<ResponseBody>
}

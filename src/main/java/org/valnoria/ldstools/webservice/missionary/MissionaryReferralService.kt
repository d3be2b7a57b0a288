/*
 * Retrofit interface for the referrals resource, which can list, create and delete referrals. Each
 * method returns an unexecuted Call that the caller must execute or enqueue.
 */
package org.valnoria.ldstools.webservice.missionary

import okhttp3.ResponseBody
import org.valnoria.ldstools.webservice.missionary.referral.DtoNewReferral
import org.valnoria.ldstools.webservice.missionary.referral.DtoNewReferralResponse
import org.valnoria.ldstools.webservice.missionary.referral.DtoReferral
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MissionaryReferralService {

    @GET("referrals")
    fun referrals(): Call<List<DtoReferral>>

    @POST("referrals")
    fun newReferral(@Body newReferral: DtoNewReferral): Call<DtoNewReferralResponse>

    /**
     * The GUID comes from DtoNewReferralResponse or DtoReferral.personGuid. The reply is returned
     * as a raw ResponseBody that the caller must close.
     */
    @DELETE("referrals/{personGuid}")
    fun deleteReferral(@Path("personGuid") personGuid: String): Call<ResponseBody>

}

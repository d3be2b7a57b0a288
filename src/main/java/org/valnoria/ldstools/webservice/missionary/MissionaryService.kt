/*
 * Retrofit interface for the unit list, a unit's teaching-pool summary and a person's
 * teaching-record summary. Paths resolve against the Retrofit base URL.
 */
package org.valnoria.ldstools.webservice.missionary

import okhttp3.ResponseBody
import org.valnoria.ldstools.webservice.missionary.teachingsummary.DtoTeachingSummary
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface MissionaryService {

    @GET("ws/pr/units?all=true")
    fun units(): Call<List<DtoMissionaryUnit>>

    /**
     * Returns the raw body instead of a parsed DTO, so the caller must read and close it.
     */
    @GET("ws/pr/teaching-pool/summary/{unitId}/-1")
    fun teachingPoolSummary(@Path("unitId") unitId: Long): Call<ResponseBody>

    @GET("ws/pr/contacts/contact/{personId}/-1/teaching-record/summary")
    fun teachingRecordSummary(@Path("personId") personId: Long): Call<List<DtoTeachingSummary>>

}

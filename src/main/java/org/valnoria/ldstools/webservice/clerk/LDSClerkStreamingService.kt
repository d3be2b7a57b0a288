/*
 * Declares clerk calls that return the action interview list as a raw ResponseBody instead of a
 * parsed DTO.
 */
package org.valnoria.ldstools.webservice.clerk

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Retrofit endpoints for streamed clerk reports.
 */
interface LDSClerkStreamingService {

    @Streaming
    @GET("services/report/action-interview-list/full/unit/{unitNumber}")
    fun actionInterviewList(
        @Path("unitNumber") unitNumber: Long, @Query("lang") lang: String, @Header("cr-active-position") activePosition: String
    ): Call<ResponseBody>

    /**
     * The role-based form adds the accessRole and proxyUnitNumber headers.
     */
    @Streaming
    @GET("services/lds-tools/report/action-interview-list/full/unit/{unitNumber}/")
    fun actionInterviewListRoleBased(
        @Path("unitNumber") unitNumber: Long, @Query("lang") lang: String, @Header("cr-active-position") activePosition: String,
        @Header("accessRole") role: String, @Header("proxyUnitNumber") proxyUnitNumber: Long
    ): Call<ResponseBody>


}

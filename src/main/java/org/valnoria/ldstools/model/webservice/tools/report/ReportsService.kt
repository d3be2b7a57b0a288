/*
 * Declares the Retrofit endpoints for attendance data and report downloads under the v5 path, each
 * scoped by unit and proxy headers. Suspend methods return a Response so callers can check the
 * status and headers before using the parsed DTO list. The report download instead returns an
 * unexecuted Call whose raw body is streamed. Each POST sends update DTOs and gets back records of
 * the same type its GET returns.
 */
package org.valnoria.ldstools.model.webservice.tools.report

import okhttp3.ResponseBody
import org.valroro.membertools.shared.sync.dto.DtoClassQuorumAttendance
import org.valroro.membertools.shared.service.dto.attendance.classquorum.DtoClassQuorumAttendanceUpdate
import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceMonth
import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceMonthUpdate
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ReportsService {

    /**
     * Sending a stored ETag in If-None-Match lets the server answer 304 Not Modified with no body.
     * A null etag leaves the header out, because Retrofit skips null header values. proxyUser is
     * non-null here, so X-Proxy-User is always sent.
     */
    @GET("v5/sacrament-attendance")
    suspend fun fetchSacramentAttendance(
        @Query("units") units: String,
        @Header("If-None-Match") etag: String?,
        @Header("X-Proxy-Unit") proxyUnit: Long?,
        @Header("X-Proxy-User") proxyUser: String,
    ): Response<List<DtoSacramentAttendanceMonth>>

    /**
     * Streams the reports download; the caller executes the returned call and reads the body
     * @return Call for the streamed reports response body
     */
    @Streaming
    @GET("v5/reports")
    fun getReports(
        @Query("units") units: String? = null,
        @Header("If-None-Match") etag: String? = null,
        @retrofit2.http.Header("X-Trace") trace: String? = null,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Sync-Attempt") syncAttempt: Int = 0,
    ): Call<ResponseBody>

    @GET("v5/class-quorum-attendance")
    suspend fun getClassQuorumAttendance(
        @Query("units") units: String? = null,
        @Query("weeks") weeks: Long? = null,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<List<DtoClassQuorumAttendance>>

    /**
     * Unlike the class quorum post, proxyUser is required here, so X-Proxy-User is always sent.
     */
    @POST("v5/sacrament-attendance")
    suspend fun postSacramentAttendance(
        @Body months: List<DtoSacramentAttendanceMonthUpdate>,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String,
    ): Response<List<DtoSacramentAttendanceMonth>>

    @POST("v5/class-quorum-attendance")
    suspend fun postClassQuorumAttendance(
        @Body attendance: List<DtoClassQuorumAttendanceUpdate>,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<List<DtoClassQuorumAttendance>>
}

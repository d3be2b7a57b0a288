/*
 * Declares the Retrofit endpoints for writing one quarterly report and reading a set of them.
 * Retrofit generates the implementation, and each suspend call returns the raw Response, so
 * callers check status codes themselves. Both calls accept optional proxy headers, which Retrofit
 * leaves out when they are null.
 */
package org.valnoria.ldstools.webservice.quarterlyreport

import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReport
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReportUpdate
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface QuarterlyReportService {

    /**
     * Unit, year and quarter form the path of the report being replaced. The attempt header is
     * non-null, so it is always sent, defaulting to 0.
     */
    @PUT("v5/quarterly-reports/{unitNumber}/{year}/{quarter}")
    suspend fun putQuarterlyReport(
        @Path("unitNumber") unitNumber: Long,
        @Path("year") year: Int,
        @Path("quarter") quarter: Int,
        @Body dtoQuarterlyReportUpdate: DtoQuarterlyReportUpdate,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Attempt") attempt: Int = 0,
    ): Response<DtoQuarterlyReport>

    /**
     * Every query is optional and dropped when null. The count argument goes out under the name
     * quarters.
     */
    @GET("v5/quarterly-reports")
    suspend fun getQuarterlyReports(
        @Query("units") units: String? = null,
        @Query("year") year: Int? = null,
        @Query("quarter") quarter: Int? = null,
        @Query("quarters") count: Int? = null,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<List<DtoQuarterlyReport>>
}

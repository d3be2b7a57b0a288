/*
 * Declares Retrofit calls that fetch clerk reports for a unit as parsed DTOs: unit statistics,
 * leader details, new members, members moved out and the quarterly report. Several reports come in
 * two forms: a plain path, and a role-based path under services/lds-tools that also sends
 * accessRole and proxyUnitNumber headers. Each method returns an unexecuted Call, so the caller
 * chooses whether to run it with execute or enqueue.
 */
package org.valnoria.ldstools.webservice.clerk

import org.valnoria.ldstools.webservice.clerk.cdol.DtoUnitLeaderDetails
import org.valnoria.ldstools.webservice.clerk.membersmovedout.DtoMembersMovedOutIndividual
import org.valnoria.ldstools.webservice.clerk.newmember.DtoNewMemberIndividual
import org.valnoria.ldstools.webservice.clerk.quarterlyreport.DtoQuarterlyReport
import org.valnoria.ldstools.webservice.clerk.unitstatistics.DtoUnitStatistics
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for clerk reports.
 */
interface LDSClerkService {

    /**
     * Sends the unit as a query parameter, unlike the path-based reports below, and sends the
     * cr-active-position header.
     */
    @GET("services/report/unit-statistics")
    fun unitStatistics(
        @Query("unitNumber") unitNumber: Long, @Query("lang") lang: String, @Header("cr-active-position") activePosition: String
    ): Call<DtoUnitStatistics>

    /**
     * Returns the same DTO as unitStatistics, but puts the unit in the path and sends the role and
     * proxy unit as two extra headers.
     */
    @GET("services/lds-tools/report/unit-statistics/unit/{unitNumber}")
    fun unitStatisticsRoleBased(
        @Path("unitNumber") unitNumber: Long, @Query("lang") lang: String, @Header("cr-active-position") activePosition: String,
        @Header("accessRole") role: String, @Header("proxyUnitNumber") proxyUnitNumber: Long
    ): Call<DtoUnitStatistics>

    @GET("cdol/details/unit/{unitNumber}")
    fun cdolDetails(
        @Path("unitNumber") unitNumber: Long, @Query("lang") lang: String, @Header("cr-active-position") activePosition: String
    ): Call<DtoUnitLeaderDetails>

    /**
     * The trailing 12 is a fixed path segment, so callers cannot change it.
     */
    @GET("services/report/new-member/unit/{unitNumber}/12")
    fun newMember(
        @Path("unitNumber") unitNumber: Long, @Query("lang") lang: String, @Header("cr-active-position") activePosition: String
    ): Call<List<DtoNewMemberIndividual>>

    @GET("services/lds-tools/report/new-member/unit/{unitNumber}/12")
    fun newMemberRoleBased(
        @Path("unitNumber") unitNumber: Long, @Query("lang") lang: String, @Header("cr-active-position") activePosition: String,
        @Header("accessRole") role: String, @Header("proxyUnitNumber") proxyUnitNumber: Long
    ): Call<List<DtoNewMemberIndividual>>

    @GET("services/report/members-moved-out/unit/{unitNumber}/12")
    fun membersMovedOut(
        @Path("unitNumber") unitNumber: Long, @Query("lang") lang: String, @Header("cr-active-position") activePosition: String
    ): Call<List<DtoMembersMovedOutIndividual>>

    @GET("services/lds-tools/report/members-moved-out/unit/{unitNumber}/12")
    fun membersMovedOutRoleBased(
        @Path("unitNumber") unitNumber: Long, @Query("lang") lang: String, @Header("cr-active-position") activePosition: String,
        @Header("accessRole") role: String, @Header("proxyUnitNumber") proxyUnitNumber: Long
    ): Call<List<DtoMembersMovedOutIndividual>>

    /**
     * Sends no cr-active-position header; year and quarter default to null, and Retrofit leaves
     * null query values out of the URL.
     */
    @GET("services/report/quarterly-report")
    fun quarterlyReport(
        @Query("unitNumber") unitNumber: Long, @Query("lang") lang: String, @Query("year") year: Int? = null,
        @Query("quarter") quarter: Int? = null
    ): Call<DtoQuarterlyReport>

}

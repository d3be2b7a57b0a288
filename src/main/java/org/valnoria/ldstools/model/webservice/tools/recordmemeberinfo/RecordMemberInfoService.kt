/*
 * Declares Retrofit calls under v5/record that look up officiators and households and record
 * ordinations, move-ins and move-outs. The three POST calls share one header pattern: an optional
 * proxy unit and proxy user, plus an X-Attempt count that defaults to 0. Each call returns a
 * Response holding the parsed DTO, so callers check isSuccessful before reading body().
 */
package org.valnoria.ldstools.model.webservice.tools.recordmemeberinfo

import java.time.LocalDate
import org.valroro.membertools.shared.sync.dto.DtoHousehold
import org.valroro.membertools.shared.sync.dto.DtoMoveInUpdate
import org.valroro.membertools.shared.sync.dto.DtoMoveOutUpdate
import org.valroro.membertools.shared.sync.dto.DtoOfficiator
import org.valroro.membertools.shared.sync.dto.DtoRecordMovedOut
import org.valroro.membertools.shared.sync.dto.DtoRecordOrdination
import org.valroro.membertools.shared.sync.dto.DtoRecordOrdinationUpdate
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RecordMemberInfoService {

    /**
     * Unlike the other calls in this interface, this one sends no proxy headers, and the mrn fills
     * the path segment.
     */
    @GET("v5/record/officiators/{mrn}")
    suspend fun findOfficiatorByMrn(
        @Path("mrn") mrn: String
    ): Response<DtoOfficiator>

    /**
     * Each filter left null is dropped from the query string, so getHouseholds(name = "Smith")
     * sends only ?name=Smith, and the proxy headers are omitted as well.
     */
    @GET("v5/record/households")
    suspend fun getHouseholds(
        @Query("mrn") mrn: String? = null,
        @Query("name") name: String? = null,
        @Query("birthDate") birthDate: LocalDate? = null,
        @Query("sex") sex: String? = null,
        @Query("country") country: Int? = null,
        @Query("unit") unit: Long? = null,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null
    ): Response<List<DtoHousehold>>

    @POST("v5/record/ordinances/priesthood")
    suspend fun postOrdination(
        @Body body: DtoRecordOrdinationUpdate,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Attempt") attempt: Int = 0,
    ): Response<DtoRecordOrdination>

    /**
     * Returns the household as the service reports it after recording the move-in.
     */
    @POST("v5/record/move-in")
    suspend fun postMoveIn(
        @Body body: DtoMoveInUpdate,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Attempt") attempt: Int = 0,
    ): Response<DtoHousehold>

    @POST("v5/record/move-out")
    suspend fun postMoveOut(
        @Body body: DtoMoveOutUpdate,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Attempt") attempt: Int = 0,
    ): Response<DtoRecordMovedOut>

}

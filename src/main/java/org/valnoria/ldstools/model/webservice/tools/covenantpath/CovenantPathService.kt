/*
 * Declares Retrofit suspend calls that read and update covenant path records for members and
 * investigators, either one record by id or lists filtered by unit. Every call takes optional
 * X-Proxy-Unit and X-Proxy-User headers, and Retrofit leaves out a header whose value is null, so
 * calls left at the defaults send neither. Results come back wrapped in Response, so callers check
 * the status before reading the body, which is null on error statuses.
 */
package org.valnoria.ldstools.model.webservice.tools.covenantpath

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecordUpdate
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CovenantPathService {

    @GET("v5/covenant-paths/members/{id}")
    suspend fun getMemberCovenantPathRecord(
        @Path("id") id: String,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<DtoCovenantPathRecord?>

    /**
     * A null units value leaves the query parameter out of the URL entirely rather than sending it
     * empty.
     */
    @GET("v5/covenant-paths/members")
    suspend fun getMemberCovenantPathRecords(
        @Query("units") units: String? = null,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<List<DtoCovenantPathRecord>>

    @GET("v5/covenant-paths/investigators")
    suspend fun getInvestigatorCovenantPathRecords(
        @Query("units") units: String? = null,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<List<DtoCovenantPathRecord>>

    /**
     * The update DTO goes out as the request body through the configured converter, and the
     * returned record may be null even on success, for example when the reply has no content.
     */
    @PUT("v5/covenant-paths/members/{id}")
    suspend fun putMemberCovenantPathRecord(
        @Path("id") id: String,
        @Body record: DtoCovenantPathRecordUpdate,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<DtoCovenantPathRecord?>

    @PUT("v5/covenant-paths/investigators/{id}")
    suspend fun putInvestigatorCovenantPathRecord(
        @Path("id") id: String,
        @Body record: DtoCovenantPathRecordUpdate,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<DtoCovenantPathRecord?>

}

/*
 * Declares the Retrofit endpoints for temple data: the list, details, dedication, schedules, an
 * open-on-date check, the photo, prayer roll submission and recommend interview questions. Each
 * suspend call returns the raw Response, so callers handle the status code themselves. Optional
 * proxy headers are omitted when null.
 */
package org.valnoria.ldstools.webservice.temple

import java.time.LocalDate
import okhttp3.ResponseBody
import org.valroro.membertools.shared.sync.dto.DtoPrayerRollUpdate
import org.valroro.membertools.shared.sync.dto.DtoTemple
import org.valroro.membertools.shared.sync.dto.DtoTempleDedication
import org.valroro.membertools.shared.sync.dto.DtoTempleRecommendInterviewQuestions
import org.valroro.membertools.shared.sync.dto.DtoTempleSchedule
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TemplesService {

    @GET("v5/temples")
    suspend fun getTemples(
    ): Response<List<DtoTemple>>

    @GET("v5/temples/{unitNumber}/dedications")
    suspend fun getTempleDedication(
        @Path("unitNumber") unitNumber: Long,
    ): Response<DtoTempleDedication>

    @GET("v5/temples/{unitNumber}")
    suspend fun getTempleDetails(
        @Path("unitNumber") unitNumber: Long,
    ): Response<DtoTemple>

    /**
     * Retrofit turns the LocalDate into query text through its converters, or through toString if
     * none handles it. The body is parsed as a bare boolean.
     */
    @GET("v5/temples/schedules/{unitNumber}/open")
    suspend fun getTempleOpen(
        @Path("unitNumber") unitNumber: Long,
        @Query("date") date: LocalDate,
    ): Response<Boolean>

    /**
     * The photo comes back as an unparsed ResponseBody, which the caller must read and close.
     */
    @GET("v5/temples/{unitNumber}/photo")
    suspend fun getTemplePhoto(
        @Path("unitNumber") unitNumber: Long,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<ResponseBody>

    @GET("v5/temples/schedules/{unitNumber}")
    suspend fun getTempleSchedule(
        @Path("unitNumber") unitNumber: Long,
    ): Response<List<DtoTempleSchedule>>

    /**
     * The update object is serialized as the request body by the registered converter. The reply
     * body is returned unparsed.
     */
    @POST("v5/temples/prayerroll")
    suspend fun postPrayerRollNames(
        @Body dtoPrayerRoll: DtoPrayerRollUpdate,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<ResponseBody>

    /**
     * The temple recommend interview questions (instructions, questions, statements and footer).
     */
    @GET("v5/temple-recommends/interview-questions")
    suspend fun getRecommendInterviewQuestions(
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<DtoTempleRecommendInterviewQuestions>
}

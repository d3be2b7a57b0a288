/*
 * Declares Retrofit calls to list calendars, list calendar events and update one calendar by id.
 * Each returns a raw Call<ResponseBody> that the caller must execute and parse itself. The
 * optional proxy user and unit headers are left off the request when they are null.
 */
package org.valnoria.ldstools.model.webservice.tools.calendar

import okhttp3.ResponseBody
import org.valroro.membertools.shared.sync.dto.DtoCalendarUpdate
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CalendarsService {

    @GET("v5/calendars")
    fun getCalendars(
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
    ): Call<ResponseBody>

    /**
     * A null months value drops the query parameter from the request.
     */
    @GET("v5/calendars/events")
    fun getCalendarEvents(
        @Query("months") months: String? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
    ): Call<ResponseBody>

    @PUT("v5/calendars/{calendarId}")
    fun putCalendar(
        @Path("calendarId") id: Long,
        @Body calendar: DtoCalendarUpdate,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
    ): Call<ResponseBody>
}

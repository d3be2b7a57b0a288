/*
 * Declares the Retrofit endpoints of the calendar web service: it reads colors, user setup data,
 * associated calendars and locations, and events in a range, and it posts bulk updates of
 * subscriptions and calendar attributes. Each method returns a Call that sends nothing until it is
 * executed or enqueued. The paths have no leading slash, so Retrofit resolves them against the
 * base URL's path.
 */
package org.valnoria.ldstools.webservice.calendar

import okhttp3.ResponseBody
import org.valnoria.ldstools.webservice.calendar.calendarassociated.DtoCalendar
import org.valnoria.ldstools.webservice.calendar.calendarattributes.DtoSubscriptionAttributeCollection
import org.valnoria.ldstools.webservice.calendar.calendarevent.DtoCalendarEvent
import org.valnoria.ldstools.webservice.calendar.calendarinit.DtoCalendarInit
import org.valnoria.ldstools.webservice.calendar.subscription.DtoSubscriptionDetailList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LDSCalendarService {
    @GET("v2.0/mobile/calendarService/allColors")
    fun colors(): Call<List<String>>

    @GET("v2.0/mobile/memberService/userInitialize")
    fun initCalendar(@Query("timeZoneName") timeZoneName: String): Call<DtoCalendarInit>

    @GET("v2.0/mobile/calendarService/associatedCalendars")
    fun associatedCalendars(): Call<List<DtoCalendar>>

    @GET("v2.0/mobile/locationService/associatedLocations")
    fun associatedLocations(): Call<List<*>>

    /**
     * start and end are sent as query parameters exactly as given, and nothing here checks that
     * start comes before end.
     */
    @GET("v2.0/mobile/eventService/events")
    fun events(
        @Query("start") start: Long,
        @Query("end") end: Long
    ): Call<List<DtoCalendarEvent>>

    /**
     * Both bulk updates return the raw ResponseBody, which the caller must read or close.
     */
    @POST("v2.0/mobile/subscriptionService/subscription/bulkUpdate")
    fun subscriptionUpdate(@Body subscriptionDetailList: DtoSubscriptionDetailList): Call<ResponseBody>

    @POST("v2.0/mobile/subscriptionService/attributes/bulkUpdate")
    fun updateCalendarAttributes(@Body attributeCollection: DtoSubscriptionAttributeCollection): Call<ResponseBody>
}

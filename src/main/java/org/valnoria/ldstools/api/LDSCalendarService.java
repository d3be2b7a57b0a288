/*
 * Declares the Retrofit endpoints for calendar data: listing colors and associated calendars,
 * fetching events in a time range, bulk-updating subscription attributes and subscriptions,
 * listing associated locations, and initializing the user's calendar for a time zone.
 */
package org.valnoria.ldstools.api;

import java.util.List;

import org.valnoria.ldstools.api.dto.calendar.calendarassociated.DtoCalendar;
import org.valnoria.ldstools.api.dto.calendar.calendarattributes.DtoSubscriptionAttributeCollection;
import org.valnoria.ldstools.api.dto.calendar.calendarevent.DtoCalendarEvent;
import org.valnoria.ldstools.api.dto.calendar.calendarinit.DtoCalendarInit;
import org.valnoria.ldstools.api.dto.calendar.subscription.DtoSubscriptionDetailList;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface LDSCalendarService {

    @GET("/v2.0/mobile/calendarService/allColors") List<String> colors();

    @GET("/v2.0/mobile/calendarService/associatedCalendars") List<DtoCalendar> associatedCalendars();

    /**
     * start and end go out as query parameters, and LDSCalendarSync passes epoch milliseconds from
     * a Joda DateTime window.
     */
    @GET("/v2.0/mobile/eventService/events") List<DtoCalendarEvent> events(@Query("start") long start, @Query("end") long end);

    @POST("/v2.0/mobile/subscriptionService/attributes/bulkUpdate") Response updateCalendarAttributes(@Body
                                                                                                       DtoSubscriptionAttributeCollection dtoModel);

    @POST("/v2.0/mobile/subscriptionService/subscription/bulkUpdate") Response subscriptionUpdate(@Body
                                                                                                   DtoSubscriptionDetailList dtoModel);

    /**
     * Returns a raw List, so element types are not checked at compile time.
     */
    @GET("/v2.0/mobile/locationService/associatedLocations") List getAssociatedLocation();

    /**
     * LDSCalendarSync sends the default time zone ID with slashes replaced by colons.
     */
    @GET("/v2.0/mobile/memberService/userInitialize") DtoCalendarInit initCalendar(@Query("timeZoneName") String timeZoneName);
}

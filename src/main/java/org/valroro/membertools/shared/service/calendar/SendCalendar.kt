/*
 * Sends a calendar update as a JSON PUT to the same Calendar.CalendarId resource that
 * fetchCalendar reads, with the proxy header added. The response is returned unchecked, so the
 * caller must look at the status before decoding it.
 */
package org.valroro.membertools.shared.service.calendar

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.preparePut
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.service.dto.calendar.DtoCalendarUpdate
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

/**
 * Sends the full update record with PUT; the server's reply is read with readUpdatedCalendar.
 */
internal suspend fun HttpClient.sendCalendar(
    id: String,
    proxyHeader: ProxyHeader,
    record: DtoCalendarUpdate
): HttpResponse {
    // The calendar in the path comes only from id.
    return this.preparePut(Calendar.CalendarId(calendarId = id)) {
        applyProxyHeader(proxyHeader)
        // setBody records the DTO and its type; the content negotiation plugin serializes it once
        // the JSON content type is set below.
        setBody(record)
        // Without a JSON content type the content negotiation plugin would not serialize the DTO
        // body.
        contentType(ContentType.Application.Json)
    }.execute()
}

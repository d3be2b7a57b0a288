/*
 * Builds a GET for one calendar from the Calendar.CalendarId resource, adds the proxy header and
 * executes it without checking the status or decoding the body.
 */
package org.valroro.membertools.shared.service.calendar

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.prepareGet
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

/**
 * The response is returned unread; the caller decodes it with readCalendar after checking the
 * status.
 */
internal suspend fun HttpClient.fetchCalendar(calendarId: String, proxyHeader: ProxyHeader): HttpResponse {
    return this.prepareGet(Calendar.CalendarId(calendarId = calendarId)) {
        // The parameter is non-null, so the null branch of applyProxyHeader is never taken here.
        applyProxyHeader(proxyHeader)
    }.execute()
}

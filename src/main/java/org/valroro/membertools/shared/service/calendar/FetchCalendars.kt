/*
 * Issues a GET to the Calendar resource with the proxy header applied, and returns the response
 * undecoded.
 */
package org.valroro.membertools.shared.service.calendar

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.prepareGet
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

internal suspend fun HttpClient.fetchCalendars(proxyHeader: ProxyHeader): HttpResponse =
    this.prepareGet(Calendar()) {
        // This runs in the request builder, so it takes effect before execute sends the request.
        applyProxyHeader(proxyHeader)
    }.execute()

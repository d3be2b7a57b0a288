/*
 * Issues a GET to the nested Calendar.Events resource with the proxy header, and returns the
 * response undecoded.
 */
package org.valroro.membertools.shared.service.calendar

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.prepareGet
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

internal suspend fun HttpClient.fetchEvents(proxyHeader: ProxyHeader): HttpResponse {
    // prepareGet only builds the statement, and execute then sends it.
    return this.prepareGet(Calendar.Events()) {
        applyProxyHeader(proxyHeader)
    }.execute()
}

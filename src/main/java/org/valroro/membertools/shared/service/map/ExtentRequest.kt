/*
 * Fetches the extent for one location id by sending a GET to the Maps.Locations.Extent resource.
 */
package org.valroro.membertools.shared.service.map

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

internal class ExtentRequest(
    private val id: String,
    private val proxyHeader: ProxyHeader
) {
    suspend fun send(client: HttpClient): HttpResponse {
        val endpoint = Maps.Locations.Extent(Maps.Locations(), id)
        // applyProxyHeader runs inside the request builder, before the request is sent.
        return client.get(endpoint) {
            applyProxyHeader(proxyHeader)
        }
    }
}

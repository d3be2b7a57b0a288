/*
 * Fetches details for one location id in a single map layer. It sends a GET to the
 * Maps.Locations.Details resource with the proxy header applied.
 */
package org.valroro.membertools.shared.service.map

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

internal class LocationDetailsRequest(
    private val id: String,
    private val layer: MapLayer,
    private val proxyHeader: ProxyHeader
) {
    suspend fun send(client: HttpClient): HttpResponse {
        // Each call builds a new Maps.Locations parent, because the nested resource's constructor
        // takes one.
        val endpoint = Maps.Locations.Details(Maps.Locations(), id, layer)
        return client.get(endpoint) {
            applyProxyHeader(proxyHeader)
        }
    }
}

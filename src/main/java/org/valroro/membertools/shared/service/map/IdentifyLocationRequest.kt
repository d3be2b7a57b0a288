/*
 * Sends a GET to the Maps.Locations.Indentify resource carrying a point, a list of layers, an
 * optional nearest value and a proxy flag. The proxy header is applied in the request builder.
 */
package org.valroro.membertools.shared.service.map

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.data.map.Coordinates
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

internal class IdentifyLocationRequest (
    private val coordinates: Coordinates,
    private val layers: List<MapLayer>,
    private val nearest: Int?,
    private val proxy: Boolean,
    private val proxyHeader: ProxyHeader
) {
    suspend fun send(client: HttpClient): HttpResponse {
        // Coordinates are converted with toQueryString, while layers, nearest and proxy go into
        // the resource unchanged. Nearest may be null.
        val endpoint = Maps.Locations.Indentify(Maps.Locations(), coordinates.toQueryString(), layers, nearest, proxy)
        return client.get(endpoint) {
            applyProxyHeader(proxyHeader)
        }
    }
}

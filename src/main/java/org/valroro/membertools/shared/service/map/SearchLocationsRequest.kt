/*
 * Runs a free-text location search, optionally bounded by an extent and given a list of layers. It
 * sends a Maps.Locations.Search resource as a GET with the proxy header applied.
 */
package org.valroro.membertools.shared.service.map

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.data.map.CoordinatesBounds
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

internal class SearchLocationsRequest (
    private val query: String,
    private val extent: CoordinatesBounds?,
    private val layers: List<MapLayer>,
    private val proxy: Boolean,
    private val proxyHeader: ProxyHeader
) {
    suspend fun send(client: HttpClient): HttpResponse {
        // A null extent stays null, while query, layers and the proxy flag pass through unchanged.
        val endpoint = Maps.Locations.Search(Maps.Locations(), query, extent?.toQueryString(), layers, proxy)
        return client.get(endpoint) {
            applyProxyHeader(proxyHeader)
        }
    }
}

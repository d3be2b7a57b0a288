/*
 * Requests map clusters for a required extent, icon, layer and zoom level. It builds a
 * Maps.Locations.Clusters resource and sends it as a GET with the proxy header applied.
 */
package org.valroro.membertools.shared.service.map

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.data.map.CoordinatesBounds
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

internal class ClustersRequest(
    private val extent: CoordinatesBounds,
    private val icon: String,
    private val layer: MapLayer,
    private val zoom: Float,
    private val proxyHeader: ProxyHeader
) {
    suspend fun send(client: HttpClient): HttpResponse {
        // Extent is non-null here, so its toQueryString form is always part of the endpoint.
        val endpoint = Maps.Locations.Clusters(Maps.Locations(), extent.toQueryString(), icon, layer, zoom)
        return client.get(endpoint) {
            applyProxyHeader(proxyHeader)
        }
    }
}

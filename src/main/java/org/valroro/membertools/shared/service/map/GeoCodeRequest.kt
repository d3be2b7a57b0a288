/*
 * Sends a geocoding GET for an address through the named provider, optionally limited to an
 * extent. These values become a Maps.GeoCode resource with the proxy header applied.
 */
package org.valroro.membertools.shared.service.map

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.data.map.CoordinatesBounds
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

internal class GeoCodeRequest(
    private val address: String,
    private val provider: String,
    private val extent: CoordinatesBounds?,
    private val proxyHeader: ProxyHeader
) {
    suspend fun send(client: HttpClient): HttpResponse {
        // The provider string is passed through as given, and a null extent stays null instead of
        // being converted.
        val endpoint = Maps.GeoCode(Maps, address, provider, extent?.toQueryString())
        return client.get(endpoint) {
            applyProxyHeader(proxyHeader)
        }
    }
}

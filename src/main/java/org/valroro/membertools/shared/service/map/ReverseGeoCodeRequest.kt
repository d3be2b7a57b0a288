/*
 * Sends a reverse-geocoding GET for one point. It formats the coordinates by hand into the
 * Maps.ReverseGeoCode resource instead of using toQueryString.
 */
package org.valroro.membertools.shared.service.map

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.data.map.Coordinates
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

internal class ReverseGeoCodeRequest(
    private val latLng: Coordinates,
    private val proxyHeader: ProxyHeader
) {
    suspend fun send(client: HttpClient): HttpResponse {
        // Location is sent as "longitude,latitude"
        val endpoint = Maps.ReverseGeoCode(Maps, "${latLng.longitude},${latLng.latitude}")
        return client.get(endpoint) {
            applyProxyHeader(proxyHeader)
        }
    }
}

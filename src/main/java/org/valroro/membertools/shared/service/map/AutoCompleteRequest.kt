/*
 * Builds and sends a GET for auto-complete suggestions. The query and an optional bounding extent
 * become a typed Maps.AutoComplete resource, which the Ktor Resources plugin turns into a URL.
 */
package org.valroro.membertools.shared.service.map

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.data.map.CoordinatesBounds
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

internal class AutoCompleteRequest(
    private val query: String,
    private val extent: CoordinatesBounds?,
    private val proxyHeader: ProxyHeader
) {
    suspend fun send(client: HttpClient): HttpResponse {
        // A null extent stays null rather than being converted, so no bounds string is built.
        val endpoint = Maps.AutoComplete(Maps, query, extent?.toQueryString())
        return client.get(endpoint) {
            applyProxyHeader(proxyHeader)
        }
    }
}

/*
 * Lets a request act on behalf of a unit or a user by sending the ProxyHeader's value under the
 * matching header name.
 */
package org.valroro.membertools.shared.service

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import org.valroro.membertools.shared.sync.webservice.ProxyHeader
import org.valroro.membertools.shared.sync.webservice.ToolsHeaders

/**
 * Adds the proxy header of the request; a null proxyHeader adds none.
 */
fun HttpRequestBuilder.applyProxyHeader(proxyHeader: ProxyHeader?) {
    when (proxyHeader) {
        is ProxyHeader.Unit -> header(ToolsHeaders.PROXY_UNIT, proxyHeader.value)
        is ProxyHeader.User -> header(ToolsHeaders.PROXY_USER, proxyHeader.value)
        null -> {}
    }
}

/*
 * Sends one GET for the covenant path records of several units and returns the raw response
 * without reading it.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse

import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

internal suspend fun HttpClient.fetchMemberCovenantPathRecords(
    units: List<Long>,
    proxyHeader: ProxyHeader,
): HttpResponse {
    val getMemberCovenantPathRecordsUrl = CovenantPath.Members()
    return get(getMemberCovenantPathRecordsUrl) {
        applyProxyHeader(proxyHeader = proxyHeader)
        // joinToString uses its default comma-and-space separator, so units 12 and 34 go out as a
        // single unitList parameter with the value "12, 34".
        parameter("unitList", units.joinToString())
    }
}

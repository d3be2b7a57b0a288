/*
 * Issues a GET for returning-member covenant path records across several units, with the proxy
 * header applied, and returns the response unread.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse

import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

internal suspend fun HttpClient.fetchReturningMemberCovenantPathRecords(
    unitList: List<Long>,
    header: ProxyHeader,
): HttpResponse {
    // The resources plugin builds the request URL from the ReturningMembers resource, so its path
    // is defined in CovenantPath.
    return get(CovenantPath.ReturningMembers()) {
        applyProxyHeader(header)
        // All unit numbers are sent as one comma-separated query value
        parameter("units", unitList.joinToString())
    }
}

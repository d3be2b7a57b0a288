/*
 * Sends a GET for one returning member's covenant path record and hands back the raw response
 * without reading it.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse

import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

internal suspend fun HttpClient.fetchReturningMemberCovenantPathRecord(
    id: String,
    proxyHeader: ProxyHeader,
): HttpResponse {
    // Uses the ReturningMembers resource instead of Members, so the same id is requested from a
    // different resource.
    val getReturningMemberCovenantPathRecordUrl = CovenantPath.ReturningMembers.Id(id = id)
    return get(getReturningMemberCovenantPathRecordUrl) {
        applyProxyHeader(proxyHeader = proxyHeader)
    }
}

/*
 * Sends a GET for a single member's covenant path record and returns the raw response unread,
 * leaving status checks and body parsing to the caller.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse

import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

internal suspend fun HttpClient.fetchMemberCovenantPathRecord(
    id: String,
    proxyHeader: ProxyHeader,
): HttpResponse {
    val getMemberCovenantPathRecordUrl = CovenantPath.Members.Id(id = id)
    // The resources plugin turns the typed Id resource, built from the given id, into the request
    // URL.
    return get(getMemberCovenantPathRecordUrl) {
        applyProxyHeader(proxyHeader = proxyHeader)
    }
}

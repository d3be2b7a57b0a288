/*
 * Sends a returning member's covenant path update as a JSON PUT to
 * CovenantPath.ReturningMembers.Id, with the proxy header applied first. It differs from the
 * member request only in the resource it targets. The response is returned unread for the caller
 * to decode.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecordUpdate
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

public suspend fun HttpClient.putReturningMemberCovenantPathRecordRequest(id: String,
    header: ProxyHeader,
    covenantPathRecordUpdate: DtoCovenantPathRecordUpdate): HttpResponse {
    val data = covenantPathRecordUpdate
    val headerObj = header
    // The id fills the resource's path segment, so the body holds only the update DTO.
    return (this).put(CovenantPath.ReturningMembers.Id(id = id)) {
        applyProxyHeader(headerObj)
        setBody(data)
        contentType(ContentType.Application.Json)
    }
}

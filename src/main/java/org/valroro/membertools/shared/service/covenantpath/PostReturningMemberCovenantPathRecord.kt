/*
 * Sends one covenant path record update as a JSON POST to the returning-members resource, with the
 * proxy header applied, and returns the raw response for a reader to decode.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType

import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecordUpdate
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

internal suspend fun HttpClient.postReturningMemberCovenantPathRecord(
    dto: DtoCovenantPathRecordUpdate,
    header: ProxyHeader,
): HttpResponse {
    return post(CovenantPath.ReturningMembers()) {
        applyProxyHeader(header)
        // The object is encoded by the client's content negotiation, which picks the encoding from
        // the JSON content type.
        setBody(dto)
        contentType(ContentType.Application.Json)
    }
}

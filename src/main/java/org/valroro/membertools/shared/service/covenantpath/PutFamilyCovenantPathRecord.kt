/*
 * Updates one family's covenant path record with a JSON PUT to the resource addressed by its id,
 * with the proxy header applied, and returns the response undecoded.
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

internal suspend fun HttpClient.putFamilyCovenantPathRecord(
    id: String,
    body: DtoCovenantPathRecordUpdate,
    header: ProxyHeader,
): HttpResponse {
    // The id goes into the resource path through CovenantPath.Family.Id, not into a query
    // parameter.
    return put(CovenantPath.Family.Id(id = id)) {
        applyProxyHeader(header)
        setBody(body)
        contentType(ContentType.Application.Json)
    }
}

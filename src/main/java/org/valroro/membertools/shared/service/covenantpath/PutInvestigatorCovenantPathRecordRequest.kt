/*
 * Sends an investigator's covenant path update as a JSON PUT to the typed resource
 * CovenantPath.Investigators.Id, with the proxy header applied. The response comes back undecoded,
 * so callers read it themselves, for instance with putInvestigatorCovenantPathRecordBody.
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

/**
 * The id goes into the URL path through the resource object, so the body carries only the update
 * DTO.
 */
public suspend fun HttpClient.putInvestigatorCovenantPathRecordRequest(id: String,
    header: ProxyHeader,
    covenantPathRecordUpdate: DtoCovenantPathRecordUpdate): HttpResponse = put(CovenantPath.Investigators.Id(id = id)) {
    applyProxyHeader(header)
    setBody(covenantPathRecordUpdate)
    contentType(ContentType.Application.Json)
}

/*
 * Sends a member's covenant path update as a JSON PUT to CovenantPath.Members.Id, with the proxy
 * header applied first. The HttpResponse is returned undecoded, and
 * putMemberCovenantPathRecordBody can turn it into a DtoCovenantPathRecord.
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

public suspend fun HttpClient.putMemberCovenantPathRecordRequest(id: String,
    header: ProxyHeader, covenantPathRecordUpdate:
        DtoCovenantPathRecordUpdate): HttpResponse {
    val data = covenantPathRecordUpdate
    val headerObj = header
    // The id is carried in the URL path by the resource object, not in the JSON body, which holds
    // only the update.
    return (this).put(CovenantPath.Members.Id(id = id)) {
        applyProxyHeader(headerObj)
        setBody(data)
        contentType(ContentType.Application.Json)
    }
}

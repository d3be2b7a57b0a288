/*
 * Turns a server's HTTP response into a DtoCovenantPathRecord by reading and decoding its body,
 * suspending while the body is received.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord

/**
 * Decoding relies on the content converter installed on the client that made the request.
 */
suspend fun readMemberCovenantPathRecord(
  serverResponse: HttpResponse
) = serverResponse.body<DtoCovenantPathRecord>()

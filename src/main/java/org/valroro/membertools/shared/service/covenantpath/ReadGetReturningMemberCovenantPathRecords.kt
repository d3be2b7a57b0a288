/*
 * Decodes a response body into a list of covenant path records, one per record the server
 * returned; conversion failures throw.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord

internal suspend fun HttpResponse.readGetReturningMemberCovenantPathRecords(): List<DtoCovenantPathRecord> {
    return this.body<List<DtoCovenantPathRecord>>()
}

/*
 * Decodes a response body into a single covenant path record; the call throws if the body cannot
 * be converted.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord

internal suspend fun HttpResponse.readGetReturningMemberCovenantPathRecord(): DtoCovenantPathRecord {
    return this.body<DtoCovenantPathRecord>()
}

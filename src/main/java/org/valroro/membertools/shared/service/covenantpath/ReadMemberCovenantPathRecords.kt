/*
 * Deserializes a response body into a list of covenant path records, the same way as the
 * investigator list reader.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.typeInfo

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord

internal suspend fun HttpResponse.readMemberCovenantPathRecords() =
    with(call) {
        // Casting to a non-null list means a missing body throws rather than yielding null.
        bodyNullable(typeInfo<List<DtoCovenantPathRecord>>()) as List<DtoCovenantPathRecord>
    }

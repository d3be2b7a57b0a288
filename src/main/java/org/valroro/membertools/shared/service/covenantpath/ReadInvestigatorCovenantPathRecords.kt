/*
 * Deserializes a response body into a list of covenant path records.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.typeInfo

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord

internal suspend fun HttpResponse.readInvestigatorCovenantPathRecords() =
    with(call) {
        // typeInfo gives the converter the full generic list type, and the non-null cast makes a
        // null body throw instead of returning null.
        bodyNullable(typeInfo<List<DtoCovenantPathRecord>>()) as List<DtoCovenantPathRecord>
    }

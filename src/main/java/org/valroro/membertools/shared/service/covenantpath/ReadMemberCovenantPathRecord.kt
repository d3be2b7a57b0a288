/*
 * Deserializes a response body into a single covenant path record.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.typeInfo

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord

internal suspend fun HttpResponse.readMemberCovenantPathRecord() =
    with(call) {
        // typeInfo tells the converter the target type; a null body fails the non-null cast with
        // an exception.
        bodyNullable(typeInfo<DtoCovenantPathRecord>()) as DtoCovenantPathRecord
    }

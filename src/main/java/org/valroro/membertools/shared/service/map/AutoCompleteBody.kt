/*
 * Decodes an auto-complete response body into a list of DtoAutoComplete items, the type Ktor
 * infers from read's return type.
 */
package org.valroro.membertools.shared.service.map

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.sync.dto.DtoAutoComplete

internal class AutoCompleteBody {
    suspend fun read(response: HttpResponse): List<DtoAutoComplete> =
        response.body()
}

/*
 * Decodes an extent response as a single DtoExtent object rather than a list, using Ktor's body().
 */
package org.valroro.membertools.shared.service.map

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.sync.dto.DtoExtent

internal class ExtentBody {
    suspend fun read(response: HttpResponse): DtoExtent =
        response.body()
}

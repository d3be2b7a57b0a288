/*
 * Decodes a location details response as one DtoLocation rather than a list, using Ktor's body().
 */
package org.valroro.membertools.shared.service.map

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.sync.dto.DtoLocation

internal class LocationDetailsBody {
    suspend fun read(response: HttpResponse): DtoLocation =
        response.body()
}

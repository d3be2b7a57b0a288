/*
 * Decodes a reverse-geocoding response into a list of DtoLocation, inferring the target type from
 * read's return type.
 */
package org.valroro.membertools.shared.service.map

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.sync.dto.DtoLocation

internal class ReverseGeoCodeBody {
    suspend fun read(response: HttpResponse): List<DtoLocation> =
        response.body()
}

/*
 * Decodes a geocoding response into a list of DtoLocation, so one address can map to several
 * entries.
 */
package org.valroro.membertools.shared.service.map

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.sync.dto.DtoLocation

internal class GeoCodeBody {
    suspend fun read(response: HttpResponse): List<DtoLocation> =
        response.body()
}

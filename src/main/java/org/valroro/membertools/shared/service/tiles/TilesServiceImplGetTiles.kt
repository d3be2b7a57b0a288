/*
 * Splits fetching all tiles into two private steps. The first captures the proxy header and
 * returns a request lambda to run later against any client. The second reads the response body
 * into a list of DtoTile.
 */
package org.valroro.membertools.shared.service.tiles

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.service.dto.tiles.DtoTile
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

/**
 * Retrieve all tiles.
 */
private fun tilesGetTilesRequest(header: ProxyHeader): suspend (client: HttpClient) -> HttpResponse = { client ->
    client.get(Tiles()) {
        applyProxyHeader(header)
    }
}

private suspend fun tilesGetTilesResponse(response: HttpResponse): List<DtoTile> = response.body()

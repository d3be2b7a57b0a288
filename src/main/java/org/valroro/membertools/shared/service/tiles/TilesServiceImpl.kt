package org.valroro.membertools.shared.service.tiles

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.service.dto.tiles.DtoTileUpdate
import org.valroro.membertools.shared.service.executeSafely
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

/**
 * Routes are built from the type-safe Tiles resource classes, so the HTTP paths follow those
 * declarations rather than string literals here.
 */
internal class TilesServiceImpl(
    private val client: HttpClient,
) : TilesService {

    override suspend fun getAvailableTiles(header: ProxyHeader): List<String> {
        return client.executeSafely(
            request = { httpClient ->
                httpClient.get(Tiles.Available()) {
                    applyProxyHeader(header)
                }
            },
            onSuccess = { response ->
                response.body()
            },
        )
    }

    /**
     * The response body is ignored; onSuccess does nothing, so only executeSafely decides what a
     * failed call does.
     */
    override suspend fun putTiles(tiles: List<DtoTileUpdate>, header: ProxyHeader) {
        client.executeSafely(
            request = { httpClient ->
                httpClient.put(Tiles()) {
                    applyProxyHeader(header)
                    setBody(tiles)
                    // The body is a list of DtoTileUpdate sent as JSON; the content type must be
                    // set so the client serializes it as JSON.
                    contentType(ContentType.Application.Json)
                }
            },
            onSuccess = { },
        )
    }
}

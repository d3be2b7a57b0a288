/*
 * Calls two tile endpoints through a shared HttpClient using typed resource routes. A GET reads
 * the available tile names as strings, and a PUT sends tile updates as JSON. Each call hands
 * executeSafely a lambda that builds the request and a lambda that reads the body, and every
 * request carries the caller's proxy header.
 */
package org.valroro.membertools.shared.service.tiles

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.service.dto.tiles.DtoTileUpdate
import org.valroro.membertools.shared.service.executeSafely
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

class TilesServiceImpl(
    private val client: HttpClient,
) : TilesService {

    override suspend fun getAvailableTiles(header: ProxyHeader): ApiResponse<List<String>, Nothing> {
        return client.executeSafely(
            request = {
                get(Tiles.Available()) {
                    applyProxyHeader(header)
                }
            },
            body = { response ->
                response.body()
            },
        )
    }

    /**
     * The response body is ignored; body does nothing, so only executeSafely decides what a
     * failed call answers.
     */
    override suspend fun putTiles(tiles: List<DtoTileUpdate>, header: ProxyHeader): ApiResponse<Unit, Nothing> {
        return client.executeSafely(
            request = {
                put(Tiles()) {
                    applyProxyHeader(header)
                    setBody(tiles)
                    // Declares the tiles list as a JSON body. Its position after setBody is
                    // harmless, since both calls only configure the request before it is sent.
                    contentType(ContentType.Application.Json)
                }
            },
            body = { },
        )
    }
}

/*
 * Suspending contract for reading which tiles are available and sending tile updates; both calls
 * require a non-null proxy header and declare no typed error.
 */
package org.valroro.membertools.shared.service.tiles

import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.dto.tiles.DtoTileUpdate
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

interface TilesService {
    suspend fun getAvailableTiles(
        header: ProxyHeader,
    ): ApiResponse<List<String>, Nothing>

    /**
     * Success carries Unit, so callers learn only whether the update went through.
     */
    suspend fun putTiles(
        tiles: List<DtoTileUpdate>,
        header: ProxyHeader,
    ): ApiResponse<Unit, Nothing>

    companion object
}

package org.valroro.membertools.shared.service.tiles

import org.valroro.membertools.shared.sync.webservice.ProxyHeader

/**
 * The empty companion object lets extension functions be attached and called on the interface
 * name.
 */
interface TilesService {
    suspend fun getAvailableTiles(
        header: ProxyHeader,
    ): ServiceResult<List<Tile>>

    /**
     * Takes a tiles list and returns only success or failure, with no body.
     */
    suspend fun putTiles(
        tiles: List<Tile>,
        header: ProxyHeader,
    ): ServiceResult<Unit>

    companion object
}

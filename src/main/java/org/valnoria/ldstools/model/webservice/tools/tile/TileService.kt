/*
 * Declares the Retrofit call that uploads a list of tiles with PUT to v5/tiles.
 */
package org.valnoria.ldstools.model.webservice.tools.tile

import okhttp3.ResponseBody
import org.valroro.membertools.shared.sync.dto.DtoTile
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT

interface TileService {

    /**
     * The call returns the raw response, leaving status checks to callers. Retrofit omits
     * X-Proxy-User when proxyUser is null.
     */
    @PUT("v5/tiles")
    suspend fun putTiles(
        @Body dtoTileList: List<DtoTile>,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Attempt") attempt: Int = 0,
    ): Response<ResponseBody>

}

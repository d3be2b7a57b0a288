package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.valroro.membertools.shared.sync.dto.DtoCountry
import org.valroro.membertools.shared.sync.dto.DtoSettings
import org.valroro.membertools.shared.sync.dto.DtoTemple
import org.valroro.membertools.shared.sync.dto.DtoTempleDedication
import org.valroro.membertools.shared.sync.dto.DtoTempleSchedule
import org.valnoria.ldstools.database.home.entities.Tile
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.webservice.HttpStatusCode
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.ldstools.model.webservice.tools.tile.toDtoTile
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.network.NetworkUtil

/**
 * Remote data source for the tools web service.
 */
@Reusable
class ToolsRemoteSource @Inject constructor(
    internal val toolsService: ToolsService,
    internal val networkUtil: NetworkUtil,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
) {

    /**
     * Empty companion object, present so extension functions can be declared on it.
     */
    companion object

    /**
     * Returns null when offline, on a non-success status, on an empty body or on any exception, so
     * callers cannot tell these cases apart.
     */
    suspend fun getSettings(proxyUser: String?): DtoSettings? = coroutineScope {
        if (!networkUtil.isConnected()) return@coroutineScope null

        try {
            val response = toolsService.getSettings(proxyUser)
            val settings = response.body()
            if (response.isSuccessful && settings != null) {
                settings
            } else {
                // The X-Trace response header is logged so a failed call can be matched with the
                // server side.
                Logger.e(CrashLogException("Acknowledgement")) { "Failed to get Acknowledgement: ${response.code()} : ${response.message()} | Trace: ${response.headers()["X-Trace"]}" }
                null
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get Acknowledgement" }
            null
        }
    }

    /**
     * Maps a failed tile upload to a TileResponse rather than throwing; no network, HTTP errors
     * and exceptions each become a distinct Error case.
     */
    suspend fun sendTiles(tiles: List<Tile>, attempt: Int): TileResponse = coroutineScope {
        when {
            !networkUtil.isConnected() -> TileResponse.Error.NoNetwork
            else -> {
                try {
                    val dtoTiles = tiles.map { tile -> tile.toDtoTile() }

                    // Takes only the current proxy username from the flow; later changes do not
                    // affect this upload.
                    val proxyUser = devicePreferenceDataSource.getProxyUsernameFlow().first()
                    val response = toolsService.putTiles(
                        dtoTiles,
                        proxyUser,
                        attempt,
                    )

                    when {
                        response.isSuccessful -> TileResponse.Success

                        else -> {
                            // Specific codes are matched before the ranges, so 403, 480 and 482
                            // never fall into the generic client-error bucket even though they lie
                            // in the 4xx range.
                            when (response.code()) {
                                403 -> TileResponse.Error.NoPermission
                                480 -> TileResponse.Error.NoToken
                                482 -> TileResponse.Error.Device
                                in HttpStatusCode.serverError -> TileResponse.Error.Server
                                in HttpStatusCode.clientError -> TileResponse.Error.Request
                                else -> TileResponse.Error.Unknown
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to post Tiles" }
                    // Any thrown exception, including one from mapping tiles or reading the proxy
                    // username, is reported as a Device error, the same result as status 482.
                    TileResponse.Error.Device
                }
            }
        }
    }

    /**
     * The storeExecute helpers run on ioDispatcher; the unit number is passed twice, once as the
     * request argument and once as the key.
     */
    suspend fun fetchTempleSchedule(unitNumber: Long): FetcherResult<List<DtoTempleSchedule>> = withContext(ioDispatcher) {
        storeExecuteTempleSchedule(unitNumber, unitNumber)
    }

    suspend fun fetchAllTemples(): FetcherResult<List<DtoTemple>> = withContext(ioDispatcher) {
        storeExecuteAllTemples()
    }

    suspend fun fetchTempleDetails(unitNumber: Long): FetcherResult<DtoTemple> = withContext(ioDispatcher) {
        storeExecuteTempleDetails(unitNumber, unitNumber)
    }

    suspend fun fetchTempleDedication(unitNumber: Long): FetcherResult<DtoTempleDedication> = withContext(ioDispatcher) {
        storeExecuteTempleDedication(unitNumber, unitNumber)
    }

    suspend fun fetchCountries(): FetcherResult<List<DtoCountry>> = withContext(ioDispatcher) {
        storeExecuteCountries()
    }

}

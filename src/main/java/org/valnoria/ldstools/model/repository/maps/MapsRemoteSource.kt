/*
 * Runs map search, geocoding and location lookups through ToolsService, each on the injected IO
 * dispatcher and only after NetworkUtil reports a connection. The three list lookups go through
 * execute, which turns any failure into an empty list and logs either the HTTP code or the caught
 * exception instead of passing the error to the caller. getLocationDetails and searchLocations
 * return Store FetcherResult values instead, so callers can tell data apart from a lost
 * connection, a thrown exception, or an unsuccessful or bodiless response. Beyond the injected
 * collaborators, nothing is kept between calls.
 */
package org.valnoria.ldstools.model.repository.maps

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.dto.DtoAutoComplete
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.mobile.ext.NetworkDisconnectedException
import org.valnoria.mobile.network.NetworkUtil
import retrofit2.Response

/**
 * The class holds no mutable state, so a Dagger Reusable instance can be shared between callers.
 */
@Reusable
class MapsRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * An empty list comes back both for no matches and for any failure, so callers cannot tell the
     * two apart.
     */
    suspend fun searchAutoComplete(searchText: String?, latLngBounds: String?): List<DtoAutoComplete> = execute(emptyList(), {
        toolsService.searchMapsAutoComplete(searchText, latLngBounds)
    }, { "Failed to get maps auto complete $searchText" })

    /**
     * latLng is forwarded unchanged; any formatting of it is left to the caller.
     */
    suspend fun reverseGeoCode(latLng: String?): List<DtoLocation> = execute(emptyList(), {
        toolsService.reverseGeoCode(latLng)
    }, { "Failed to Reverse GeoCode $latLng" })

    suspend fun geoCode(address: String?, provider: String?, latLngBounds: String?): List<DtoLocation> = execute(emptyList(), {
        toolsService.geoCode(address, provider, latLngBounds)
    }, { "Failed to GeoCode" })

    // Returns defaultValue when offline, on a failed/empty response, or on an exception
    private suspend inline fun <T> execute(defaultValue: T, crossinline networkCall: suspend () -> Response<T>, crossinline errorMessage: () -> String): T {
        // The connectivity check and the request both run on the IO dispatcher, and the caller
        // suspends until the result is ready.
        return withContext(ioDispatcher) {
            // When offline, no request is attempted and nothing is logged.
            if (!networkUtil.isConnected()) return@withContext defaultValue

            try {
                val response = networkCall()
                // A successful response with a null body, such as an empty 204 reply, falls
                // through to the warning and the default value.
                if (response.isSuccessful) {
                    val body = response.body()

                    if (body != null) return@withContext body
                }

                // The errorMessage lambda is evaluated only here or in the catch block, so
                // building the message costs nothing on success.
                Logger.w { "${errorMessage()} | ${response.code()} ${response.message()}" }
            } catch (e: Exception) {
                Logger.e(e) { errorMessage() }
            }

            return@withContext defaultValue
        }
    }

    private suspend inline fun <T : Any> storeExecute(crossinline networkCall: suspend () -> Response<T>, crossinline errorMessage: () -> String): FetcherResult<T> {
        return withContext(ioDispatcher) {
            if (!networkUtil.isConnected()) return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
            try {
                val response = networkCall()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        return@withContext FetcherResult.Data(body)
                    }
                }
                Logger.w { "${errorMessage()} | ${response.code()} ${response.message()}" }
            } catch (e: Exception) {
                Logger.e(e) { errorMessage() }
                return@withContext FetcherResult.Error.Exception(e)
            }
            return@withContext FetcherResult.Error.Message(errorMessage())
        }
    }

    /**
     * The layer is sent by its name, or as null when no layer is given.
     */
    suspend fun getLocationDetails(locationId: String?, layer: MapLayer?): FetcherResult<DtoLocation> {
        return withContext(ioDispatcher) {
            // Being offline is reported as an Exception error carrying
            // NetworkDisconnectedException, not as a Message error.
            if (!networkUtil.isConnected()) return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
            try {
                val response = toolsService.getLocationDetails(locationId, layer?.name)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        return@withContext FetcherResult.Data(body)
                    }
                }
                Logger.w { "Failed to get Location Details $locationId $layer | ${response.code()} ${response.message()}" }
            } catch (e: Exception) {
                Logger.e(e) { "Failed to get Location Details $locationId $layer" }
                // A thrown exception is handed to the caller inside the result instead of being
                // rethrown.
                return@withContext FetcherResult.Error.Exception(e)
            }
            // This line is reached only when the response was unsuccessful or had no body; the
            // HTTP code goes to the log, not into this message.
            return@withContext FetcherResult.Error.Message("Failed to get Location Details $locationId $layer")
        }
    }

    /**
     * query, extent and layers are passed to the service as raw strings, unchecked and possibly
     * null.
     */
    suspend fun searchLocations(query: String?, extent: String?, layers: String?): FetcherResult<List<DtoLocation>> {
        return withContext(ioDispatcher) {
            if (!networkUtil.isConnected()) return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
            try {
                val response = toolsService.searchMaps(query, extent, layers)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        return@withContext FetcherResult.Data(body)
                    }
                }
                Logger.w { "Failed to search Locations $query, $extent, $layers | ${response.code()} ${response.message()}" }
            } catch (e: Exception) {
                Logger.e(e) { "Failed to search Locations $query, $extent, $layers" }
                return@withContext FetcherResult.Error.Exception(e)
            }
            // As in getLocationDetails, an HTTP failure yields a Message error, while exceptions
            // and lost connectivity yield Exception errors.
            return@withContext FetcherResult.Error.Message("Failed to search Locations $query, $extent, $layers")
        }
    }

}

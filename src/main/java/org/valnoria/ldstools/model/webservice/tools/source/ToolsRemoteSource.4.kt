package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valroro.membertools.shared.sync.dto.DtoMinisteringOrganization
import org.valroro.membertools.shared.sync.dto.DtoUnit
import org.valroro.membertools.shared.sync.dto.DtoUserSearchResult
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.network.EtagData
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.ldstools.model.webservice.tools.toServiceParam
import org.valnoria.mobile.ext.NetworkDisconnectedException
import org.valnoria.mobile.network.NetworkUtil

@Reusable
class ToolsRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) {

    suspend fun searchUnits(
        searchText: String,
        primary: Boolean? = null
    ): List<DtoUnit> = coroutineScope {
        // Offline callers get an empty list, the same as a failed or empty search, so they cannot
        // tell these cases apart.
        if (!networkUtil.isConnected()) {
            return@coroutineScope emptyList()
        }

        try {
            val response = toolsService.searchUnits(searchText, primary)
            val body = response.body()
            // A successful response with a null body is treated like a failure and yields an empty
            // list.
            if (response.isSuccessful && body != null) {
                body
            } else {
                Logger.w { "Failed to search for Units: $searchText, ${response.code()} : ${response.message()}" }
                emptyList()
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to search for Units: $searchText" }
            emptyList()
        }
    }

    suspend fun fetchUnits(
        searchText: String,
        primary: Boolean? = null
    ): FetcherResult<List<DtoUnit>> {
        // A blank search returns empty data without touching the network, so the store caches an
        // empty result instead of an error.
        if (searchText.isBlank()) {
            return FetcherResult.Data(emptyList())
        }

        // Offline is reported as an error here, unlike searchUnits, so the store can tell a
        // missing connection from an empty result.
        if (!networkUtil.isConnected()) {
            return FetcherResult.Error.Exception(NetworkDisconnectedException())
        }

        try {
            val response = toolsService.searchUnits(searchText, primary)
            val body = response.body()

            return if (response.isSuccessful && body != null) {
                FetcherResult.Data(body)
            } else {
                Logger.w { "Failed to search for Units: $searchText, ${response.code()} : ${response.message()}" }
                return FetcherResult.Error.Message("Failed to search for Units: $searchText")
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to search for Units: $searchText" }
            return FetcherResult.Error.Exception(e)
        }
    }

    suspend fun searchUnitsByLocation(latLongString: String, layers: Array<MapLayer>): List<DtoLocation> = coroutineScope {
        if (!networkUtil.isConnected()) {
            return@coroutineScope emptyList()
        }

        try {
            // The layers array is converted to the service's parameter format before the request
            // is sent.
            val response = toolsService.identifyLocations(latLongString, layers.toServiceParam())
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return@coroutineScope body
            } else {
                Logger.w { "Failed to identify locations: $latLongString ${layers.toList()}, ${response.code()} : ${response.message()}" }
                return@coroutineScope emptyList()
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to identify locations: $latLongString ${layers.toList()}" }
            return@coroutineScope emptyList()
        }
    }

    /**
     * Returns null when offline, on an HTTP error, on an exception, or when no body came back.
     */
    suspend fun searchUserByUsername(username: String): DtoUserSearchResult? = coroutineScope {
        if (!networkUtil.isConnected()) {
            return@coroutineScope null
        }

        try {
            val response = toolsService.searchUser(username)
            // Unlike the unit searches, a successful response with a null body is returned as null
            // rather than logged as a failure.
            if (response.isSuccessful) {
                return@coroutineScope response.body()
            } else {
                Logger.w { "Failed to search for user: $username, ${response.code()} : ${response.message()}" }
                return@coroutineScope null
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to search for user: $username" }
            return@coroutineScope null
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchMinisteringData(
        type: MinisteringType,
        unitNumbers: List<Long>,
        etag: String,
        proxy: Boolean,
    ): FetcherResult<EtagData<List<DtoMinisteringOrganization>>> {
        // Proxy unit and user are read once from the current preferences; changes after this call
        // do not affect the request already built.
        val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
        val proxyUnitNumber = proxyData.getProxyUnit(proxy)
        // A proxy user from the sync preferences wins; the device-level proxy username is only
        // used when that one is null.
        val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

        // storeExecuteEtag switches to the IO dispatcher itself
        return storeExecuteEtag(
            type = type,
            fetcher = { type, unitNumbers, etag -> toolsService.fetchMinisteringData(type, unitNumbers, etag, proxyUnitNumber, proxyUsername) },
            params = arrayOf(type, unitNumbers, etag)
        )
    }

    companion object
}

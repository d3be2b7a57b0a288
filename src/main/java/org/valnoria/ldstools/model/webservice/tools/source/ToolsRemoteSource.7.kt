package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import dagger.Reusable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.network.EtagData
import org.valnoria.ldstools.model.webservice.ext.getEtag
import org.valnoria.ldstools.model.webservice.ext.isEtagSuccessful
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.ldstools.model.webservice.tools.ministering.dto.DtoMinisteringMember
import org.valnoria.mobile.ext.NetworkDisconnectedException
import org.valnoria.mobile.network.NetworkUtil
import retrofit2.Response

@Reusable
class ToolsRemoteSource(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) {
    // Runs the call on the IO dispatcher and maps the response to a FetcherResult
    private suspend fun <T> storeExecute(
        networkCall: suspend () -> Response<T>,
        errorMessage: () -> String,
    ): FetcherResult<T> {
        return withContext(ioDispatcher) {
            // Going offline fails fast with NetworkDisconnectedException and no request is made,
            // so the store sees an exception rather than a message error.
            if (!networkUtil.isConnected()) {
                return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
            }
            try {
                val response = networkCall()
                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        return@withContext FetcherResult.Data(body)
                    }
                }
                // A success with a null body lands here too, so an empty 2xx reply is treated as a
                // failure and not as empty data.
                Logger.w { "${errorMessage()} | ${response.code()} ${response.message()}" }
                FetcherResult.Error.Message(errorMessage())
            } catch (e: Exception) {
                // Any exception thrown by the call, including a failed body parse, becomes an
                // exception result instead of propagating to the caller.
                Logger.e(e) { errorMessage() }
                FetcherResult.Error.Exception(e)
            }
        }
    }

    // Like storeExecute, but keeps the response etag; an etag match yields data without a body
    private suspend fun <T> storeExecuteEtag(
        networkCall: suspend () -> Response<T>?,
        errorMessage: () -> String,
    ): FetcherResult<EtagData<T>> {
        return withContext(ioDispatcher) {
            if (!networkUtil.isConnected()) {
                return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
            }
            try {
                val response = networkCall()
                // An etag match is checked before isSuccessful, so a not-modified reply yields
                // Data with a null body and the new etag instead of falling through as an error.
                if (response?.isEtagSuccessful() == true) {
                    return@withContext FetcherResult.Data(EtagData(null, response.getEtag()))
                } else if (response?.isSuccessful == true) {
                    response.body()?.let { body ->
                        return@withContext FetcherResult.Data(EtagData(body, response.getEtag()))
                    }
                }
                // A null response from networkCall reaches here and logs "null null" for the code
                // and message before returning the message error.
                Logger.w { "${errorMessage()} | ${response?.code()} ${response?.message()}" }
                FetcherResult.Error.Message(errorMessage())
            } catch (e: Exception) {
                Logger.e(e) { errorMessage() }
                FetcherResult.Error.Exception(e)
            }
        }
    }

    suspend fun fetchPersonalMinisteringData(): FetcherResult<List<DtoMinisteringMember>> = withContext(ioDispatcher) {
        if (!networkUtil.isConnected()) {
            return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
        }
        try {
            // The proxy username is read once per fetch from the current preference value; later
            // changes only apply to the next fetch.
            val response = toolsService.getPersonalMinistering(devicePreferenceDataSource.proxyUsernameFlow.first())
            val dtoMinisteringMembers = response.body()
            // A successful reply without a body is reported as a failure, the same way as in
            // storeExecute.
            if (response.isSuccessful && dtoMinisteringMembers != null) {
                return@withContext FetcherResult.Data(dtoMinisteringMembers)
            }
            Logger.w { "Failed to fetch Personal Ministering: ${response.code()} | ${response.message()}" }
            FetcherResult.Error.Message("Failed to fetch Personal Ministering")
        } catch (e: Exception) {
            Logger.e(e) { "Failed to fetch Personal Ministering" }
            FetcherResult.Error.Exception(e)
        }
    }

    companion object
}

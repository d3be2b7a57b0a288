/*
 * Fetches the full temple list for a Store fetcher and maps each outcome to a FetcherResult: data
 * for a successful response with a body, an exception result when offline or when a call throws,
 * and a message result otherwise.
 */
package org.valnoria.ldstools.model.webservice.tools

import com.dropbox.android.external.store4.FetcherResult
import org.valnoria.mobile.ext.NetworkDisconnectedException
import timber.log.Timber

internal suspend fun fetchAllTemplesStoreExecute(
    remoteSource: ToolsRemoteSource,
    source: ToolsRemoteSource,
): FetcherResult<AllTemples> {
    // Connectivity is read from remoteSource, while the request goes through source.
    if (!remoteSource.networkUtil.isConnected()) return FetcherResult.Error.Exception(NetworkDisconnectedException())
    return try {
        val response = source.toolsService.getTemples()
        try {
            if (response.isSuccessful) {
                response.body()?.let { return FetcherResult.Data(it) }
            }
            Timber.w("Failed to get Temples | ${response.code()} ${response.message()}")
        } catch (e: Exception) {
            Timber.e(e, "Failed to get Temples")
            return FetcherResult.Error.Exception(e)
        }
        FetcherResult.Error.Message("Failed to get Temples",)
    } catch (e: Exception) {
        Timber.e(e, "Failed to get Temples")
        FetcherResult.Error.Exception(e)
    }
}

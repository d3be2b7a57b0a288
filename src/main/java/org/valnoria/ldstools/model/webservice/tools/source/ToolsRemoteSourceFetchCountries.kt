/*
 * Fetches the country list from the tools service after a connectivity check, wrapping the reply,
 * a failed status or a thrown exception as a FetcherResult rather than letting anything propagate.
 */
package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import org.valroro.membertools.shared.sync.dto.DtoCountry
import org.valnoria.mobile.ext.NetworkDisconnectedException

internal suspend inline fun ToolsRemoteSource.fetchCountries(): FetcherResult<List<DtoCountry>> {
    if (!networkUtil.isConnected()) return FetcherResult.Error.Exception(NetworkDisconnectedException())

    try {
        val response = toolsService.getCountries()
        if (response.isSuccessful) {
            response.body()?.let { return FetcherResult.Data(it) }
        }

        // Reached on a non-success status or an empty body; the status code and message go only to
        // the log, not into the returned error.
        Logger.w { "Failed to get Countries | ${response.code()} ${response.message()}" }
        return FetcherResult.Error.Message("Failed to get Countries")
    } catch (ex: Exception) {
        Logger.e(ex) { "Failed to get Countries" }
        return FetcherResult.Error.Exception(ex)
    }
}

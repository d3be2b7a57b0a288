/*
 * Fetches one unit's temple details and wraps the outcome in a Store FetcherResult. It checks
 * connectivity on inlineSource, then calls getTempleDetails on source's toolsService. A successful
 * response with a body becomes Data. A failed status or a null body becomes Error.Message, and any
 * thrown exception becomes Error.Exception.
 */
package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import org.valroro.membertools.shared.sync.dto.DtoTemple
import org.valnoria.mobile.ext.NetworkDisconnectedException

private suspend fun fetchTempleDetailsStoreExecute(
    inlineSource: ToolsRemoteSource,
    source: ToolsRemoteSource,
    unitNumber: Long,
    unitNumberForMessage: Long
): FetcherResult<DtoTemple> {

    // When offline, the function returns early without calling the service, so this path logs
    // nothing.
    if (!inlineSource.networkUtil.isConnected()) {
        return FetcherResult.Error.Exception(NetworkDisconnectedException())
    }

    return try {
        source.toolsService.getTempleDetails(unitNumber).let { response ->
            val body = if (response.isSuccessful) response.body() else null
            if (body != null) {
                FetcherResult.Data(body)
            } else {
                Logger.w { "Failed to get Temple Details $unitNumberForMessage | ${response.code()} ${response.message()}" }
                FetcherResult.Error.Message("Failed to get Temple Details $unitNumberForMessage")
            }
        }
    } catch (e: Exception) {
        Logger.e(e) { "Failed to get Temple Details $unitNumberForMessage" }
        FetcherResult.Error.Exception(e)
    }
}

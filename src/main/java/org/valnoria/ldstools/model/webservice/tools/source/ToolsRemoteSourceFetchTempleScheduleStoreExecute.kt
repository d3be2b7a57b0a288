/*
 * Fetches the temple schedule list for one unit as a Store FetcherResult, following the same steps
 * as the temple details fetch: a connectivity check on inlineSource, then the service call on
 * source.
 */
package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import org.valroro.membertools.shared.sync.dto.DtoTempleSchedule
import org.valnoria.mobile.ext.NetworkDisconnectedException

private suspend fun fetchTempleScheduleStoreExecute(
    inlineSource: ToolsRemoteSource,
    source: ToolsRemoteSource,
    unitNumber: Long,
    unitNumberForMessage: Long
): FetcherResult<List<DtoTempleSchedule>> {
    if (!inlineSource.networkUtil.isConnected()) {
        return FetcherResult.Error.Exception(NetworkDisconnectedException())
    }

    return try {
        source.toolsService.getTempleSchedule(unitNumber)
            .let { response ->
                val body = if (response.isSuccessful) response.body() else null
                if (body != null) {
                    FetcherResult.Data(body)
                } else {
                    Logger.w { "Failed to get Temple Schedule $unitNumberForMessage | ${response.code()} ${response.message()}" }
                    FetcherResult.Error.Message("Failed to get Temple Schedule $unitNumberForMessage")
                }
            }
    } catch (e: Exception) {
        Logger.e(e) { "Failed to get Temple Schedule $unitNumberForMessage" }
        FetcherResult.Error.Exception(e)
    }
}

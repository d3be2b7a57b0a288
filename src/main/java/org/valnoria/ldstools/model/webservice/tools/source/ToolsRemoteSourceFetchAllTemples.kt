/*
 * Fetches the temple list from the tools service and maps each outcome to a FetcherResult, so the
 * caller receives failures as values instead of exceptions.
 */
package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import org.valroro.membertools.shared.sync.dto.DtoTemple
import org.valnoria.mobile.ext.NetworkDisconnectedException

internal suspend inline fun ToolsRemoteSource.fetchAllTemples(): FetcherResult<List<DtoTemple>> {
    if (!networkUtil.isConnected()) return FetcherResult.Error.Exception(NetworkDisconnectedException())

    try {
        val response = toolsService.getTemples()
        if (response.isSuccessful) {
            // A successful status with a null body falls through to the warning and the Message
            // error below.
            response.body()?.let { return FetcherResult.Data(it) }
        }

        Logger.w { "Failed to get Temples | ${response.code()} ${response.message()}" }
        return FetcherResult.Error.Message("Failed to get Temples")
    } catch (ex: Exception) {
        Logger.e(ex) { "Failed to get Temples" }
        return FetcherResult.Error.Exception(ex)
    }
}

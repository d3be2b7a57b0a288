/*
 * Fetches the temple dedication record for the given unit number, returning offline, failed-status
 * and thrown-exception outcomes as FetcherResult errors rather than throwing.
 */
package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import org.valroro.membertools.shared.sync.dto.DtoTempleDedication
import org.valnoria.mobile.ext.NetworkDisconnectedException

internal suspend inline fun ToolsRemoteSource.fetchTempleDedication(unitNumber: Long): FetcherResult<DtoTempleDedication> {
    if (!networkUtil.isConnected()) return FetcherResult.Error.Exception(NetworkDisconnectedException())

    try {
        val response = toolsService.getTempleDedication(unitNumber)
        if (response.isSuccessful) {
            response.body()?.let { return FetcherResult.Data(it) }
        }

        Logger.w { "Failed to get Temple Dedication $unitNumber | ${response.code()} ${response.message()}" }
        // The unit number appears in both the log line and the error message, so a failure names
        // which dedication was requested; an empty body also ends here.
        return FetcherResult.Error.Message("Failed to get Temple Dedication $unitNumber")
    } catch (ex: Exception) {
        Logger.e(ex) { "Failed to get Temple Dedication $unitNumber" }
        return FetcherResult.Error.Exception(ex)
    }
}

/*
 * Fetches the schedule of one temple by unit number and maps the outcome to a FetcherResult:
 * offline or thrown errors become exception results, a successful response with a body becomes
 * data, and anything else a message result.
 */
package org.valnoria.ldstools.model.webservice.tools

import com.dropbox.android.external.store4.FetcherResult
import org.valnoria.mobile.ext.NetworkDisconnectedException
import timber.log.Timber

internal suspend fun fetchTempleScheduleStoreExecute(
    remoteSource: ToolsRemoteSource,
    source: ToolsRemoteSource,
    unitNumber: Long,
): FetcherResult<TempleScheduleRoot> {
    if (!remoteSource.networkUtil.isConnected()) return FetcherResult.Error.Exception(NetworkDisconnectedException())
    return try {
        val response = source.toolsService.getTempleSchedule(unitNumber)
        try {
            if (response.isSuccessful) {
                response.body()?.let { return FetcherResult.Data(it) }
            }
            Timber.w("Failed to get Temple Schedule $unitNumber | ${response.code()} ${response.message()}")
        } catch (e: Exception) {
            Timber.e(e, "Failed to get Temple Schedule $unitNumber")
            return FetcherResult.Error.Exception(e)
        }
        // Reached on a non-successful status or a null body; the code and message went only to the
        // warning log.
        FetcherResult.Error.Message("Failed to get Temple Schedule $unitNumber",)
    } catch (e: Exception) {
        Timber.e(e, "Failed to get Temple Schedule $unitNumber")
        FetcherResult.Error.Exception(e)
    }
}

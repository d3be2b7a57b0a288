/*
 * Fetches one household's data by UUID, optionally through a proxy unit and user, and maps the
 * outcome to a FetcherResult: offline or thrown errors become exception results, a successful
 * response with a body becomes data, and anything else a message result.
 */
package org.valnoria.ldstools.model.webservice.tools

import com.dropbox.android.external.store4.FetcherResult
import org.valnoria.mobile.ext.NetworkDisconnectedException
import timber.log.Timber

internal suspend fun getHouseholdInfoStoreExecute(
    remoteSource: ToolsRemoteSource,
    source: ToolsRemoteSource,
    householdUuid: String,
    proxy: Boolean,
): FetcherResult<HouseholdData> {
    // Connectivity is checked on remoteSource; the request itself uses source.
    if (!remoteSource.networkUtil.isConnected()) return FetcherResult.Error.Exception(NetworkDisconnectedException())
    return try {
        // A null proxy user from syncPrefs falls back to the device's proxyUsername.
        val response = source.toolsService.getHousehold(
            householdUuid = householdUuid,
            proxy = source.syncPrefs.getProxyUnit(proxy),
            user = source.syncPrefs.getProxyUser(proxy) ?: source.devicePrefs.proxyUsername
        )
        try {
            if (response.isSuccessful) {
                response.body()?.let { return FetcherResult.Data(it) }
            }
            Timber.w("Failed to get household info for $householdUuid | ${response.code()} ${response.message()}")
        } catch (e: Exception) {
            Timber.e(e, "Failed to get household info for $householdUuid")
            return FetcherResult.Error.Exception(e)
        }
        FetcherResult.Error.Message("Failed to get household info for $householdUuid",)
    } catch (e: Exception) {
        Timber.e(e, "Failed to get household info for $householdUuid")
        FetcherResult.Error.Exception(e)
    }
}

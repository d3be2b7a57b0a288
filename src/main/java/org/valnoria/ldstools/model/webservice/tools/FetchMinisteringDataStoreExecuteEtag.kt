/*
 * Fetches ministering organizations of one type for several units, sending the cached etag so the
 * server can answer without a body. Data is wrapped in EtagData with the response etag; offline or
 * thrown errors give exception results, and other failures a message result.
 */
package org.valnoria.ldstools.model.webservice.tools

import com.dropbox.android.external.store4.FetcherResult
import org.valnoria.ldstools.model.data.ministering.MinisteringType
import org.valnoria.ldstools.model.network.EtagData
import org.valnoria.ldstools.model.webservice.ext.etag
import org.valnoria.ldstools.model.webservice.ext.isEtagSuccessful
import org.valnoria.mobile.ext.NetworkDisconnectedException
import timber.log.Timber

internal suspend fun fetchMinisteringDataStoreExecuteEtag(
    remoteSource: ToolsRemoteSource,
    source: ToolsRemoteSource,
    type: MinisteringType,
    unitNumbers: List<Long>,
    etag: String?,
    proxy: Boolean,
): FetcherResult<EtagData<MinisteringOrganizations>> {
    // Reused by all logs and the Message result, naming the type, units and sent etag.
    val message = "Failed to get Ministering $type Orgs for $unitNumbers [$etag]"
    if (!remoteSource.networkUtil.isConnected()) return FetcherResult.Error.Exception(NetworkDisconnectedException())

    return try {
        // Proxy unit and user come from syncPrefs for the proxy flag; a null proxy user falls back
        // to the device's proxyUsername.
        val response = source.toolsService.fetchMinisteringOrganizations(
            type = type.name,
            unitNumber = unitNumbers.toServiceParam(),
            etag = etag,
            proxy = source.syncPrefs.getProxyUnit(proxy),
            user = source.syncPrefs.getProxyUser(proxy) ?: source.devicePrefs.proxyUsername
        )

        try {
            // Tested before isSuccessful, so any response it accepts becomes EtagData with a null
            // payload.
            if (response.isEtagSuccessful()) {
                // Unchanged on the server: no body, only the etag
                return FetcherResult.Data(EtagData(null, response.etag))
            } else if (response.isSuccessful) {
                response.body()?.let { return FetcherResult.Data(EtagData(it, response.etag)) }
            }
            Timber.w("$message | ${response.code()} ${response.message()}")
        } catch (e: Exception) {
            Timber.e(e, message)
            return FetcherResult.Error.Exception(e,)
        }
        FetcherResult.Error.Message(message,)
    } catch (e: Exception) {
        Timber.e(e, message)
        FetcherResult.Error.Exception(e)
    }
}

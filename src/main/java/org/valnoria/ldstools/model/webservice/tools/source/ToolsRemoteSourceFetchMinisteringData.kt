/*
 * Fetches ministering organizations for a list of units, choosing the brothers or sisters endpoint
 * by type. The caller's etag goes out with the request, and the response etag comes back in
 * EtagData so the caller can send it next time. An etag-matched reply yields Data with a null
 * entity, a normal success yields the parsed body, and anything else yields an error.
 */
package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import org.valroro.membertools.shared.sync.dto.DtoMinisteringOrganization
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.model.network.EtagData
import org.valnoria.ldstools.model.webservice.ext.etag
import org.valnoria.ldstools.model.webservice.ext.isEtagSuccessful
import org.valnoria.ldstools.model.webservice.tools.toServiceParam
import org.valnoria.mobile.ext.NetworkDisconnectedException

internal suspend inline fun ToolsRemoteSource.fetchMinisteringData(
    type: MinisteringType,
    unitNumbers: List<Long>,
    etag: String?,
    debugProxyUnit: Long?,
    debugProxyUser: String?,
): FetcherResult<EtagData<List<DtoMinisteringOrganization>>> {
    if (!networkUtil.isConnected()) return FetcherResult.Error.Exception(NetworkDisconnectedException())

    try {
        val response = when (type) {
            MinisteringType.BROTHERS -> toolsService.getMinisteringBrothers(unitNumbers.toServiceParam(), etag, debugProxyUnit, debugProxyUser)
            MinisteringType.SISTERS -> toolsService.getMinisteringSisters(unitNumbers.toServiceParam(), etag, debugProxyUnit, debugProxyUser)
            // UNKNOWN sends no request: response stays null, so both checks below fail and the
            // function returns the Message error.
            MinisteringType.UNKNOWN -> null
        }

        // Not modified since the given etag: no body, only the etag
        if (response?.isEtagSuccessful() == true)
            // Checked before isSuccessful, so this reply is never read as a full body; callers
            // must handle a null entity in EtagData.
            return FetcherResult.Data(EtagData(null, etag = response.etag))

        if (response?.isSuccessful == true) {
            response.body()?.let { entity ->
                return FetcherResult.Data(EtagData(entity, etag = response.etag))
            }
        }

        // For UNKNOWN, code and message are logged as null.
        Logger.w { "Failed to get Ministering $type Orgs for $unitNumbers [$etag] | ${response?.code()} ${response?.message()}" }
        return FetcherResult.Error.Message("Failed to get Ministering $type Orgs for $unitNumbers [$etag]")
    } catch (ex: Exception) {
        Logger.e(ex) { "Failed to get Ministering $type Orgs for $unitNumbers [$etag]" }
        return FetcherResult.Error.Exception(ex)
    }
}

/*
 * Searches units by text through the tools service and returns the matching list. Every failure
 * collapses to an empty list.
 */
package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import org.valroro.membertools.shared.sync.dto.DtoUnit

private suspend fun searchUnits(
    source: ToolsRemoteSource,
    searchText: String?,
    primary: Boolean?
): List<DtoUnit> {
    // A null search text or lost connectivity returns an empty list before any request is made, so
    // callers can't tell these cases from a search with no matches.
    if (searchText == null) return emptyList()
    if (!source.networkUtil.isConnected()) {
        return emptyList()
    }

    try {
        source.toolsService.searchUnits(searchText, primary)
            .let { response ->
                val units = response.body()
                if (units != null && response.isSuccessful) {
                    return units
                } else {
                    Logger.w { "Failed to search for Units: $searchText, ${response.code()} : ${response.message()}" }
                }
            }
    } catch (e: Exception) {
        Logger.e(e) { "Failed to search for Units: $searchText" }
    }
    return emptyList()
}

package org.valroro.membertools.shared.service.tithingdeclaration

import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.dto.tithingdeclaration.DtoTithingDeclarations
import org.valroro.membertools.shared.service.dto.tithingdeclaration.DtoTithingDeclarationsUpdate
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

/**
 * Contract for reading and updating tithing declarations; every call is forwarded with the given
 * proxy header (none when null) and answers an ApiResponse instead of throwing.
 */
interface TithingDeclarationService {

    /**
     * Null unit or year lists leave that query parameter off the request.
     */
    suspend fun getTithingDeclarations(
        unitNumbers: List<Long>?
      , years: List<PartialDate>?
      , proxyHeader: ProxyHeader?
    ): ApiResponse<List<DtoTithingDeclarations>, Nothing>

    suspend fun postTithingDeclarations(
        dto: DtoTithingDeclarationsUpdate?
        , proxyHeader: ProxyHeader?
    ): ApiResponse<DtoTithingDeclarations, Nothing>

    companion object
}

package org.valroro.membertools.shared.service.tithingdeclaration

import org.valroro.membertools.shared.service.dto.tithingdeclaration.DtoTithingDeclarations
import org.valroro.membertools.shared.service.dto.tithingdeclaration.DtoTithingDeclarationsUpdate
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

/**
 * Contract for reading and updating tithing declarations; every call is forwarded with the given
 * proxy header.
 */
interface TithingDeclarationService {

    /**
     * Null unit or year lists leave that query parameter off the request.
     */
    suspend fun getTithingDeclarations(
        unitNumbers: List<Long>?
      , years: List<PartialDate>?
      , proxyHeader: ProxyHeader
    ): List<DtoTithingDeclarations>

    suspend fun postTithingDeclarations(
        dto: DtoTithingDeclarationsUpdate?
        , proxyHeader: ProxyHeader
    ): DtoTithingDeclarations

    companion object
}

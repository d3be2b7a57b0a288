/*
 * Declares suspend calls that search units and fetch a unit's leader, each taking a ProxyHeader
 * and returning an ApiResponse.
 */
package org.valroro.membertools.shared.service.unit

import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.sync.dto.DtoUnit
import org.valroro.membertools.shared.sync.dto.DtoUnitLeader
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

interface UnitsService {
    suspend fun getUnits(query: String?, primary: Boolean?, proxy: Boolean?, proxyHeader: ProxyHeader): ApiResponse<List<DtoUnit>, Nothing>
    suspend fun getUnitLeader(unit: Long, proxyHeader: ProxyHeader): ApiResponse<DtoUnitLeader, Nothing>

    /**
     * The empty companion lets extension members be declared on UnitsService itself.
     */
    companion object
}

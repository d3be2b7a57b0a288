package org.valroro.membertools.shared.service.unit

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.service.executeSafely
import org.valroro.membertools.shared.sync.dto.DtoUnit
import org.valroro.membertools.shared.sync.dto.DtoUnitLeader
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

public class UnitsServiceImpl(
    private val client: HttpClient,
) : UnitsService {
    /**
     * Answers a failure instead of throwing when the request fails, because the call goes through
     * executeSafely; callers must handle a missing leader.
     */
    override suspend fun getUnitLeader(unit: Long, proxyHeader: ProxyHeader): ApiResponse<DtoUnitLeader, Nothing> =
        client.executeSafely({
            get(
                Units.UnitLeader(unit = unit)
            ) {
                // The proxy header is applied per request, so each call carries whichever proxy
                // identity the caller passes in.
                applyProxyHeader(proxyHeader)
            }
        }) { it.body<DtoUnitLeader>()
        }

    /**
     * A null query, primary or proxy is passed to SearchUnit unchanged; the result is a failure
     * when the request fails.
     */
    override suspend fun getUnits(query: String?, primary: Boolean?, proxy: Boolean?, proxyHeader: ProxyHeader): ApiResponse<List<DtoUnit>, Nothing> =
        client.executeSafely({
            get(
                Units.SearchUnit(query = query, primary = primary, proxy = proxy)
            ) {
                applyProxyHeader(proxyHeader)
            }
        }) { it.body<List<DtoUnit>>() }
}

/*
 * Sends tithing-declaration requests through the injected HttpClient, building each one on the
 * TithingDeclaration route and passing it to executeSafely together with a lambda that reads the
 * typed body from the response. Reads put the filters into query parameters, while updates post
 * the DTO as JSON to the same route with no query parameters.
 */
package org.valroro.membertools.shared.service.tithingdeclaration

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.service.dto.tithingdeclaration.DtoTithingDeclarations
import org.valroro.membertools.shared.service.dto.tithingdeclaration.DtoTithingDeclarationsUpdate
import org.valroro.membertools.shared.service.executeSafely
import org.valroro.membertools.shared.service.util.toUnitNumbersQueryParam
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

/**
 * Implementation of the api routes.
 */
class TithingDeclarationServiceImpl
constructor(
    private val client: HttpClient
) : TithingDeclarationService {

    // A null list leaves its query parameter null. Only the year of each PartialDate is sent,
    // without removing repeats, so two dates in 2023 and one in 2024 give "2023,2023,2024".
    override suspend fun getTithingDeclarations(
        unitNumbers: List<Long>?
        , years: List<PartialDate>?
        , proxyHeader: ProxyHeader?
    ): ApiResponse<List<DtoTithingDeclarations>, Nothing> =
        client.executeSafely(
            request = {
                get(
                    TithingDeclaration(
                        units = unitNumbers?.toUnitNumbersQueryParam()
                        , years = years?.joinToString(",") { it.year.toString() }
                    )
                ) {
                    // The header is applied inside the request builder, so it applies only to this
                    // call.
                    applyProxyHeader(proxyHeader)
                }
            }
            , body = { it.body() }
        )

    override suspend fun postTithingDeclarations(
        dto: DtoTithingDeclarationsUpdate?
        , proxyHeader: ProxyHeader?
    ): ApiResponse<DtoTithingDeclarations, Nothing> =
        client.executeSafely(
            request = {
                post(
                    TithingDeclaration()
                ) {
                    applyProxyHeader(proxyHeader)
                    setBody(dto)
                    // The JSON content type tells Ktor's content negotiation how to serialize the
                    // DTO, which may be null.
                    contentType(ContentType.Application.Json)
                }
            }
            , body = { it.body() }
        )
}

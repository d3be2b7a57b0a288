/*
 * Ktor HttpClient implementation of the attendance service. Both methods build a
 * ClassQuorumAttendance resource and attach the proxy header. Each passes executeSafely a request
 * lambda, plus a second lambda that decodes the response body as a list of
 * DtoClassQuorumAttendance.
 */
package org.valroro.membertools.shared.service.attendance.classquorum

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.dto.attendance.classquorum.DtoClassQuorumAttendance
import org.valroro.membertools.shared.service.dto.attendance.classquorum.DtoClassQuorumAttendanceUpdate
import org.valroro.membertools.shared.service.executeSafely
import org.valroro.membertools.shared.service.util.toUnitNumbersQueryParam
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

class ClassQuorumAttendanceServiceImpl(private val client: HttpClient) :
    ClassQuorumAttendanceService {
    override suspend fun getAttendance(
        unitNumbers: List<Long>?,
        months: List<PartialDate>?,
        proxyHeader: ProxyHeader,
    ): ApiResponse<List<DtoClassQuorumAttendance>, Nothing> {
        return client.executeSafely(
            {
                // Months are joined with commas, each written as its year and month string forms
                // separated by a hyphen. No zero padding is added here. A null list leaves that
                // field null, so Ktor omits the query parameter.
                val classQuorumAttendance = ClassQuorumAttendance(
                    units = unitNumbers?.toUnitNumbersQueryParam(),
                    months = months?.joinToString(separator = ",") {
                        "${it.year}-${it.month}"
                    }
                )

                get(classQuorumAttendance) {
                    // The header is applied inside the request builder, so it is set before the
                    // request is sent.
                    applyProxyHeader(proxyHeader)
                }
            }
        ) { it.body<List<DtoClassQuorumAttendance>>() }
    }

    override suspend fun postAttendance(
        dto: List<DtoClassQuorumAttendanceUpdate>,
        proxyHeader: ProxyHeader,
    ): ApiResponse<List<DtoClassQuorumAttendance>, Nothing> {
        return client.executeSafely(
            {
                // Both fields are null, so the post targets the bare path with no query string.
                val classQuorumAttendance = ClassQuorumAttendance()

                post(classQuorumAttendance) {
                    applyProxyHeader(proxyHeader)
                    // The body is the whole update list. The JSON content type makes content
                    // negotiation serialize it as JSON.
                    setBody(dto)
                    contentType(ContentType.Application.Json)
                }
            }
        ) { it.body<List<DtoClassQuorumAttendance>>() }
    }

}

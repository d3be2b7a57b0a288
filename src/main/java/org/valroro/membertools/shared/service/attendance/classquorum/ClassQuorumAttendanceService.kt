/*
 * Contract for reading and updating class-quorum attendance. Both suspend calls take a ProxyHeader
 * to attach to the request. Both return an ApiResponse wrapping a list of attendance DTOs, with
 * Nothing as the second type argument.
 */
package org.valroro.membertools.shared.service.attendance.classquorum

import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.dto.attendance.classquorum.DtoClassQuorumAttendance
import org.valroro.membertools.shared.service.dto.attendance.classquorum.DtoClassQuorumAttendanceUpdate
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

interface ClassQuorumAttendanceService {

    /**
     * In the shown implementation, a null unitNumbers or months leaves that filter off the
     * request.
     */
    suspend fun getAttendance(
        unitNumbers: List<Long>?,
        months: List<PartialDate>?,
        proxyHeader: ProxyHeader,
    ): ApiResponse<List<DtoClassQuorumAttendance>, Nothing>

    /**
     * Sends the update DTOs and returns the attendance list that the server sends back.
     */
    suspend fun postAttendance(
        dto: List<DtoClassQuorumAttendanceUpdate>,
        proxyHeader: ProxyHeader,
    ): ApiResponse<List<DtoClassQuorumAttendance>, Nothing>

    companion object
}

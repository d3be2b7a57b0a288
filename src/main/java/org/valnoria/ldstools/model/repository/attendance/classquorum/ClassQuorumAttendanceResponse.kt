/*
 * Result of a remote attendance update: Success carries the server's per-unit attendance, while
 * each Error case leads postAttendance to its own dirty, syncing and retry outcome.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import org.valroro.membertools.shared.sync.dto.DtoClassQuorumAttendance
import org.valroro.membertools.shared.sync.dto.DtoClassQuorumAttendanceRequestError

sealed interface ClassQuorumAttendanceResponse {
    class Success(
        val data: List<DtoClassQuorumAttendance>,
    ) : ClassQuorumAttendanceResponse

    sealed class Error : ClassQuorumAttendanceResponse {
        object Server : Error()
        object Device : Error()
        object Unknown : Error()
        object NoToken : Error()
        object NoNetwork : Error()
        object NoPermission : Error()
        /**
         * details may be null; postAttendance only logs its data type.
         */
        class Request(val details: DtoClassQuorumAttendanceRequestError?) : Error()
    }
}

/*
 * Holds the closed set of outcomes for an attendance update, either the returned months or one
 * error kind. This lets callers handle every case with an exhaustive when.
 */
package org.valnoria.ldstools.model.repository.sacrament

import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceMonth
import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceRequestError

sealed interface SacramentAttendanceResponse {
    class Success(val data: List<DtoSacramentAttendanceMonth>) : SacramentAttendanceResponse

    sealed class Error : SacramentAttendanceResponse {
        object NoToken : Error()
        object NoNetwork : Error()
        object Server : Error()
        object Device : Error()
        object NoPermission : Error()
        object Unknown : Error()
        /**
         * Details are null when the error body was absent or could not be parsed.
         */
        class Request(val details: DtoSacramentAttendanceRequestError?) : Error()
    }
}

/*
 * Models the outcome of a household coordinates update as a closed set. A success carries the
 * saved coordinates; an error is one of seven kinds, and only Request carries data.
 */
package org.valnoria.ldstools.model.webservice.tools.source

import org.valroro.membertools.shared.sync.dto.DtoCoordinateRequestError
import org.valroro.membertools.shared.sync.dto.DtoCoordinates

/**
 * Result of a household coordinates update; a rejected request carries the parsed error body when
 * there was one.
 */
sealed interface UpdateHouseholdCoordinatesResponse {
    class Success(val data: DtoCoordinates) : UpdateHouseholdCoordinatesResponse

    sealed interface Error : UpdateHouseholdCoordinatesResponse {
        data object Device : Error
        data object NoToken : Error
        /**
         * details is nullable because a rejected request may come without an error body that can
         * be parsed, so callers must handle null. Request is a class rather than a data object, so
         * two instances are equal only if they are the same object.
         */
        class Request(val details: DtoCoordinateRequestError?) : Error
        data object NoPermission : Error
        data object NoNetwork : Error
        data object Server : Error
        data object Unknown : Error
    }
}

/*
 * Models the outcome of a covenant path record update: a success carrying the returned record, or
 * exactly one of the error kinds below, all of which `when` can match exhaustively.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecordRequestError

sealed interface UpdateCovenantPathResponse {

    class Success(val data: DtoCovenantPathRecord) : UpdateCovenantPathResponse
    sealed class Error : UpdateCovenantPathResponse {
        /**
         * Details may be null, so callers must still handle a request error that has no further
         * information.
         */
        class Request(val details: DtoCovenantPathRecordRequestError?) : Error()
        data object Device : Error()
        data object NoNetwork : Error()
        data object NoPermission : Error()
        data object NoToken : Error()
        data object Server : Error()
        data object Unknown : Error()
    }
}

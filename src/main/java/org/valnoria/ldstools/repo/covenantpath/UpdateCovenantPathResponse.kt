/*
 * Models the outcome of updating a covenant path record as a closed set: a success carrying the
 * returned record, or an error that is either a fixed singleton case or a request error with its
 * details.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecordRequestError

sealed interface UpdateCovenantPathResponse {

    class Success(private val data: DtoCovenantPathRecord) : UpdateCovenantPathResponse

    sealed class Error : UpdateCovenantPathResponse {
        data object NoToken : Error()
        data object NoNetwork : Error()
        data object NoPermission : Error()
        data object Device : Error()
        data object Server : Error()
        data object Unknown : Error()

        class Request(private val details: DtoCovenantPathRecordRequestError) : Error()
    }

}

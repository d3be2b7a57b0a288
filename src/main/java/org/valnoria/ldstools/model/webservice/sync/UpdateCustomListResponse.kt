/*
 * Models the outcome of updating a custom list: either a Success carrying the returned
 * DtoCustomList, or one of seven stateless Error objects, all sealed so that a when over them can
 * be exhaustive.
 */
package org.valnoria.ldstools.model.webservice.sync

import org.valroro.membertools.shared.sync.dto.DtoCustomList

sealed interface UpdateCustomListResponse {
    sealed class Error : UpdateCustomListResponse {
        data object Unknown : Error()
        data object Request : Error()
        data object Server : Error()
        data object NoToken : Error()
        data object NoNetwork : Error()
        data object Device : Error()
        data object NoPermission : Error()
    }

    class Success(val data: DtoCustomList) : UpdateCustomListResponse
}

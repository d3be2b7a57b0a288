/*
 * Models the outcome of deleting a custom list as either one Success object or one of seven Error
 * objects, none carrying data.
 */
package org.valnoria.ldstools.model.webservice.sync

sealed interface DeleteCustomListResponse {
    data object Success : DeleteCustomListResponse
    /**
     * Sealed, so a when expression over Error covers every case without an else branch.
     */
    sealed class Error : DeleteCustomListResponse {
        data object NoNetwork : Error()
        data object NoToken : Error()
        data object NoPermission : Error()
        data object Request : Error()
        data object Server : Error()
        data object Device : Error()
        data object Unknown : Error()
    }
}

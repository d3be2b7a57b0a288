/*
 * Models a network call's outcome as Success or one of several Error objects, so a when over it
 * can cover every case.
 */
package org.valnoria.ldstools.model.data.network

sealed class NetworkResponse {

    object Success : NetworkResponse()

    sealed class Error : NetworkResponse() {
        object NoNetwork : Error()
        object Server : Error()
        object Device : Error()
        object Request : Error()
        object Unknown : Error()
        object NoPermission : Error()
    }

}

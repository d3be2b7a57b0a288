/*
 * Models the outcome of sending home tiles: a success with no data, or one of eight error kinds.
 * UpgradeRequired is one of them, and SubmitQuarterlyReportResponse does not have it.
 */
package org.valnoria.ldstools.model.webservice.tools.source

/**
 * Result of sending the home tiles; the server's reply carries no data.
 */
sealed interface TileResponse {
    data object Success : TileResponse

    sealed interface Error : TileResponse {
        data object Device : Error
        data object NoToken : Error
        data object UpgradeRequired : Error
        data object Request : Error
        data object NoPermission : Error
        data object NoNetwork : Error
        data object Server : Error
        data object Unknown : Error
    }
}

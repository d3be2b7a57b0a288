package org.valroro.membertools.shared.sync.webservice

import io.ktor.http.HttpStatusCode

/**
 * The status code an implementation reports for a missing user session, checked by the client.
 */
interface OauthManager {
    suspend fun getToken(): TokenResponse
    val notAuthenticatedStatusCode: HttpStatusCode
}

package org.valnoria.ldsaccount.okta.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The sign-in server's discovery document (OpenID Connect well-known configuration): the endpoints
 * the app signs in, exchanges tokens and signs out at. The registration and end-session endpoints
 * may be left out by a server, and then read as empty.
 */
@Serializable
data class OauthConfigDto(
    val issuer: String,
    @SerialName("authorization_endpoint") val authorizationUrl: String,
    @SerialName("userinfo_endpoint") val userInfoUrl: String,
    @SerialName("jwks_uri") val jwksUri: String,
    @SerialName("registration_endpoint") val registrationUrl: String = "",
    @SerialName("token_endpoint") val tokenUrl: String,
    @SerialName("end_session_endpoint") val endSessionUrl: String = "",
)

package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reply of the OAuth token endpoint, for the authorization code, refresh and client credentials
 * grants alike. A failed grant fills error and errorDescription instead of the tokens.
 */
@Serializable
data class TokenResponseDto(
    @SerialName("token_type") val tokenType: String? = null,
    @SerialName("expires_in") val expiresIn: Long? = null,
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("id_token") val idToken: String? = null,
    val scope: String? = null,
    val error: String? = null,
    @SerialName("error_description") val errorDescription: String? = null,
)

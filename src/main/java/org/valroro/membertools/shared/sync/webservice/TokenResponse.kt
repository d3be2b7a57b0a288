/*
 * Sealed result of asking for an access token: the token string, or one of two reasons there is
 * none.
 */
package org.valroro.membertools.shared.sync.webservice

/**
 * What an OauthManager gives for a request: a token, or why there is none.
 */
sealed class TokenResponse {
    data class Token(val value: String) : TokenResponse()
    data object SignedOut : TokenResponse()
    data object UnableToRefresh : TokenResponse()
}

package org.valnoria.ldsaccount.okta

import java.time.OffsetDateTime
import org.valnoria.ldsaccount.model.domain.AccessToken
import org.valnoria.ldsaccount.model.domain.AccessTokenExpiration
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.model.domain.ClientTokenExpiration
import org.valnoria.ldsaccount.model.domain.IdToken
import org.valnoria.ldsaccount.model.domain.IdTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshToken
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration
import org.valnoria.ldsaccount.model.domain.UserToken
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.dto.TokenResponseDto
import org.valnoria.ldsaccount.okta.dto.UserInfoDto
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.ldsaccount.util.JwtUtil

/**
 * Every expiration is computed from the device clock at the moment a token is stored.
 */
class AuthenticationManager(
    private val oauthConfiguration: OauthConfiguration,
    private val oauthPrefs: OauthPrefs,
) {

    private suspend fun validateAndStoreUserToken(
        username: String?,
        tokenResponseDto: TokenResponseDto,
        newSignIn: Boolean,
    ): ValidateAndStoreUserTokenResult {

        with((tokenResponseDto)) {
            val error: String? = error
            val expiresIn = expiresIn ?: error("ERROR: Missing Expires In token")
            val refreshToken = refreshToken
                ?.let { RefreshToken(it) }
                ?: error("ERROR: Missing Refresh token")

            if (!error.isNullOrBlank()) {
                throw IllegalArgumentException("Error: $error: $errorDescription")
            }

            // Token expirations are stored 300 seconds ahead of the server's value
            val churchAccountId = when {
                // The requireIdToken setting decides which token supplies the account id and which
                // expiration is stored; the other token in the response is not saved here.
                oauthConfiguration.requireIdToken -> {
                    val idToken: IdToken = idToken
                        ?.let { IdToken(it) }
                        ?: error("ERROR: Missing ID token")

                    // Decoding the payload and storing user info happen before any token is saved,
                    // so a payload without an account id throws and leaves this account's tokens
                    // untouched.
                    saveUserInfoFromToken(username, idToken).apply {
                        oauthPrefs.setIdToken(id = value, token = idToken)
                        oauthPrefs.setIdTokenExpiration(
                            id = value,
                            tokenExpiration = IdTokenExpiration(
                                OffsetDateTime.now().plusSeconds(
                                    expiresIn - 300
                                )
                            ),
                        )
                    }
                }

                else -> {
                    val accessToken: AccessToken = accessToken
                        ?.let { AccessToken(it) }
                        ?: error("ERROR: Missing Access token")

                    saveUserInfoFromToken(username, accessToken).apply {
                        oauthPrefs.setAccessToken(id = value, token = accessToken)
                        oauthPrefs.setAccessTokenExpiration(
                            id = value,
                            tokenExpiration = AccessTokenExpiration(
                                OffsetDateTime.now().plusSeconds(
                                    expiresIn - 300
                                )
                            ),
                        )
                    }
                }
            }

            // Refresh data is keyed by the account id taken from the token payload, so it must run
            // after the branch that decodes it.
            oauthPrefs.setRefreshToken(
                id = churchAccountId.value,
                token = refreshToken,
            )
            oauthPrefs.setRefreshTokenInactiveExpiration(
                id = churchAccountId.value,
                tokenExpiration = RefreshTokenInactiveExpiration(
                    OffsetDateTime.now()
                        .plusSeconds(oauthConfiguration.refreshTokenInactiveExpirationSeconds)
                ),
            )

            // Only a new sign-in sets the absolute refresh expiration and the current account, so
            // a refresh keeps the original deadline while the inactive deadline above moves
            // forward on every call.
            if (newSignIn) {
                oauthPrefs.setRefreshTokenExpiration(
                    id = churchAccountId.value,
                    tokenExpiration = RefreshTokenExpiration(
                        OffsetDateTime.now()
                            .plusSeconds(oauthConfiguration.refreshTokenExpirationSeconds)
                    ),
                )
                oauthPrefs.addChurchAccountId(id = churchAccountId)
                oauthPrefs.setCurrentChurchAccountId(id = churchAccountId)
            }

            // A blank refresh token still gets stored and its account recorded, but the result
            // reports failure.
            return ValidateAndStoreUserTokenResult(
                isSuccess = refreshToken.value.isNotBlank(),
                churchAccountId = churchAccountId,
            )
        }
    }

    private suspend fun validateAndStoreAppToken(
        tokenResponseDto: TokenResponseDto,
    ): Boolean {
        with((tokenResponseDto)) {
            val error: String? = error

            if (!error.isNullOrBlank()) {
                throw IllegalArgumentException("Error: $error: $errorDescription")
            }
            require(!accessToken.isNullOrBlank()) {
                "ERROR: Missing Access token"
            }

            // The require above has already ruled out a null or blank access token, so the check
            // below always passes.
            val clientToken: ClientToken? = accessToken
                ?.let { ClientToken(it) }
            val expiresIn = expiresIn

            check(clientToken != null && clientToken.value.isNotBlank()) {
                "Error: Client token cannot be null"
            }
            // A positive expiresIn is required; a value of 300 or less still gives a client
            // expiration at or before now.
            check(expiresIn != null && expiresIn > 0) {
                "Error: Client token Expires In cannot be null or 0"
            }

            oauthPrefs.setClientToken(token = clientToken)
            oauthPrefs.setClientTokenExpiration(
                tokenExpiration = ClientTokenExpiration(
                    OffsetDateTime.now().plusSeconds(
                        expiresIn - 300
                    )
                ),
            )

            return true
        }
    }

    private suspend fun saveUserInfoFromToken(
        username: String?,
        token: UserToken,
    ): ChurchAccountId {
        // Token format is HEADER.PAYLOAD.SIGNATURE
        val tokenParts = token.value.split(".")
        // A token with no dot has no payload segment and fails the check below.
        val idPayload = if (tokenParts.size > 1) {
            // Only the middle segment is decoded; the signature is not verified here.
            JwtUtil.decodeJson(encodedText = tokenParts[1],
                apiLevel = buildVersion)
        } else null

        check(!idPayload.isNullOrBlank()) {
            "Failed to get user info from token"
        }

        // The account id comes from the decoded payload, and updateUserInfo runs with it before it
        // is returned.
        AccountJson.json.decodeFromString(UserInfoDto.serializer(), idPayload).apply {
            val churchAccountId = checkNotNull(churchAccountId?.let { ChurchAccountId(it) }) {
                "churchAccountId cannot be null"
            }

            updateUserInfo(
                churchAccountId = churchAccountId,
                username = username,
                userInfoDto = this
            )

            return churchAccountId
        }
    }
}

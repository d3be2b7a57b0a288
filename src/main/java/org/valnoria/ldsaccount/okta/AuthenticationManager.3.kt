package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.coroutines.flow.first
import org.valnoria.ldsaccount.model.domain.AccessTokenExpiration
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.OktaSessionToken
import org.valnoria.ldsaccount.model.domain.OktaStateToken
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.config.OauthWellKnowns
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.mobile.log.CrashLogException

class AuthenticationManager(
    private val oauthConfiguration: OauthConfiguration,
    private val wellKnowns: OauthWellKnowns,
    private val oauthPrefs: OauthPrefs
) {

    internal suspend fun signInSessionToken(username: Username, sessionToken: OktaSessionToken): Boolean {
        // Authorization and token requests depend on the current well-known configuration, so
        // sign-in stops with false unless it is up to date.
        if (wellKnowns.updateIfNeeded(oauthConfiguration) != OauthWellKnowns.ConfigUpdateStatus.UP_TO_DATE) {
            Logger.e(CrashLogException()) { "Cannot signInSessionToken because wellKnows is not up-to-date" }
            return false
        }

        // A fresh random state per sign-in lets the check below tie the authorization response to
        // this request.
        val state = OktaStateToken(UUID.randomUUID().toString())
        val authorizeResponseData = requestAuthorization(sessionToken, state)
        if (authorizeResponseData == null) {
            Logger.e(CrashLogException()) { "Failed to requestAuthorization... authorizeResponseData == null" }
            return false
        }
        // A response without a code or with a different state throws, while a missing response
        // only returns false.
        val authorizationCode = authorizeResponseData.code
            ?: throw IllegalStateException("auth response code cannot be null")
        if (authorizeResponseData.state != state) {
            throw IllegalStateException("auth response state does not match")
        }

        val tokenResponseDto = requestToken(authorizationCode)
        if (tokenResponseDto == null) {
            Logger.e(CrashLogException()) { "Failed to requestToken... tokenResponseDto == null" }
            return false
        }

        val churchAccountId = validateAndStoreUserToken(username, tokenResponseDto, true).churchAccountId
        val refreshToken = oauthPrefs.getRefreshTokenFlow(churchAccountId).first()
        // Success here means a non-blank refresh token was stored for the account, not merely that
        // the token call returned.
        return !refreshToken?.value.isNullOrBlank()
    }

    suspend fun refresh(): Boolean {
        // With no current account this returns false without logging.
        val churchAccountId = oauthPrefs.currentChurchAccountIdFlow.first() ?: return false
        return refresh(churchAccountId)
    }

    suspend fun refresh(churchAccountId: ChurchAccountId): Boolean {
        // Only signed-out and expired states stop the refresh; every other state goes on to the
        // token request.
        when (oauthPrefs.getSignInState(churchAccountId)) {
            SignInState.SIGNED_OUT -> {
                Logger.e(CrashLogException()) { "Cannot refresh... signed out" }
                return false
            }
            SignInState.EXPIRED -> {
                Logger.e(CrashLogException()) { "Cannot refresh... refresh token expired" }
                return false
            }
            else -> Unit
        }

        val tokenResponseDto = refreshToken(churchAccountId) ?: return false

        // A stored token without a matching username throws instead of returning false.
        val username = getUsername(churchAccountId) ?: throw IllegalStateException("Cannot refresh because username does not exist for churchAccountId")

        return validateAndStoreUserToken(username, tokenResponseDto, false).success
    }

    suspend fun expireAccessToken() {
        val churchAccountId = oauthPrefs.currentChurchAccountIdFlow.first() ?: return
        expireAccessToken(churchAccountId)
    }

    suspend fun expireAccessToken(churchAccountId: ChurchAccountId) {
        // Sets the access token expiration to 300 seconds from now.
        val expiredValue = OffsetDateTime.now().plusSeconds(300)
        oauthPrefs.setAccessTokenExpiration(churchAccountId, AccessTokenExpiration(expiredValue))
    }

    suspend fun expireRefreshActiveToken() {
        val churchAccountId = oauthPrefs.currentChurchAccountIdFlow.first() ?: return
        expireRefreshActiveToken(churchAccountId)
    }

    suspend fun expireRefreshActiveToken(churchAccountId: ChurchAccountId) {
        // Sets the refresh token inactive expiration to the current moment.
        val expiredValue = OffsetDateTime.now()
        oauthPrefs.setRefreshTokenInactiveExpiration(churchAccountId, RefreshTokenInactiveExpiration(expiredValue))
    }

}

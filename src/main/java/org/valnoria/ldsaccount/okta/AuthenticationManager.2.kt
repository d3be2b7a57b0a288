package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.CacheControl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.Password
import org.valnoria.ldsaccount.okta.OktaRequestResult.AUTH_SERVICE_RETRY
import org.valnoria.ldsaccount.okta.OktaRequestResult.AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST
import org.valnoria.ldsaccount.okta.OktaRequestResult.INVALID_CREDENTIALS
import org.valnoria.ldsaccount.okta.OktaRequestResult.NO_CREDENTIALS
import org.valnoria.ldsaccount.okta.OktaRequestResult.NO_INTERNET
import org.valnoria.ldsaccount.okta.OktaRequestResult.OK
import org.valnoria.ldsaccount.okta.OktaRequestResult.UNKNOWN_FAILURE
import org.valnoria.ldsaccount.okta.dto.OktaAuthNResponseDto
import org.valnoria.ldsaccount.okta.dto.OktaPrimaryAuthDto
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.mobile.network.NetworkUtil

internal class AuthenticationManager(
    private val networkUtil: NetworkUtil,
    private val oauthPrefs: OauthPrefs,
) {

    private var lastSigninUsername: String? = null

    suspend fun isRefreshTokenActive(churchAccountId: ChurchAccountId): Boolean {
        // No stored inactive expiration counts as inactive, so this returns false for an account
        // that has never signed in.
        val inactiveExpiration = oauthPrefs.getRefreshTokenInactiveExpirationFlow(churchAccountId).first()?.value
        return if (inactiveExpiration != null) {
            // Compared against the device clock, so a wrong device time shifts when the token
            // counts as active.
            OffsetDateTime.now().isBefore(inactiveExpiration)
        } else {
            false
        }
    }

    @Deprecated(message = "Use getSignInState instead")
    suspend fun isSignedIn(): Boolean {
        return oauthPrefs.isSignedIn()
    }

    @Deprecated(message = "Use getSignInState instead")
    suspend fun isSignedIn(churchAccountId: ChurchAccountId): Boolean {
        return oauthPrefs.isSignedIn(churchAccountId)
    }

    suspend fun getSignInState(): SignInState {
        return oauthPrefs.getSignInState()
    }

    suspend fun getSignInState(churchAccountId: ChurchAccountId): SignInState {
        return oauthPrefs.getSignInState(churchAccountId)
    }

    suspend fun isAppSignedIn(): Boolean {
        val token = oauthPrefs.getClientTokenFlow().first()?.value
        return when {
            // A missing or blank client token is rejected without checking validity.
            token.isNullOrBlank() -> false
            else -> isClientTokenValid()
        }
    }

    suspend fun isSignInSessionExpired(): Boolean {
        val churchAccountId = oauthPrefs.getCurrentChurchAccountIdFlow().first()
        return if (churchAccountId != null) {
            isSignInSessionExpired(churchAccountId)
        } else {
            // With no current account there is no session to resume, so it is treated as expired.
            true
        }
    }

    suspend fun isSignInSessionExpired(churchAccountId: ChurchAccountId): Boolean {
        val refreshToken = oauthPrefs.getRefreshTokenFlow(churchAccountId).first()?.value
        return when {
            // A missing or blank refresh token counts as expired without checking validity.
            refreshToken.isNullOrBlank() -> true
            else -> !isRefreshTokenValid(churchAccountId)
        }
    }

    /**
     * The default password is empty, so a call with only a username still sends a primary-auth
     * request as long as the username is not blank. The work runs on the IO dispatcher because
     * execute() blocks.
     */
    internal suspend fun signIn(username: String, password: Password = Password("")): OktaSignInResult = withContext(Dispatchers.IO) {
        // Cleared before any early return, so the field holds a username only while the most
        // recent sign-in call has succeeded; a blank username, no network, an error code or an
        // exception all leave it null.
        lastSigninUsername = null
        when {
            username.isBlank() -> OktaSignInResult(NO_CREDENTIALS)
            !networkUtil.isConnected() -> OktaSignInResult(NO_INTERNET)
            else -> {
                val json = AccountJson.json.encodeToString(OktaPrimaryAuthDto.serializer(), OktaPrimaryAuthDto(username, password))
                val request = Request.Builder().cacheControl(CacheControl.FORCE_NETWORK)
                    .url("${oauthConfiguration.baseUri}/api/v1/authn").addHeader("Accept-Charset", CHARSET)
                    .addHeader("User-Agent", oauthConfiguration.userAgent).post(json.toRequestBody(MEDIA_TYPE_JSON)).build()
                // A new client is built for each call, so no connection pool is shared between
                // calls.
                val httpClient = createHttpClientBuilder().build()
                try {
                    httpClient.newCall(request).execute().use { response ->
                        if (response.isSuccessful) {
                            val responseBody = response.body?.string()
                            if (responseBody != null) {
                                val authnResponse = AccountJson.json.decodeFromString(OktaAuthNResponseDto.serializer(), responseBody)
                                // Recorded only after the response body has been decoded, so a
                                // body that fails to parse throws into the catch below and leaves
                                // the username null.
                                lastSigninUsername = username
                                return@withContext OktaSignInResult(OK, authnResponse)
                            } else {
                                return@withContext OktaSignInResult(UNKNOWN_FAILURE)
                            }
                        } else {
                            when {
                                // 401 means the service rejected the credentials, and 429 means it
                                // is rate limited. Each gets its own result so the caller can tell
                                // them apart from a general failure.
                                response.code == 401 -> return@withContext OktaSignInResult(INVALID_CREDENTIALS)
                                response.code == 429 -> return@withContext OktaSignInResult(AUTH_SERVICE_RETRY)
                                else -> {
                                    Logger.e { "Failed to OKTA AuthN signIn. Code ${response.code}: ${response.message}" }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to OKTA AuthN signIn" }
                }
                // Reached from every path that did not return: a status other than 401 or 429
                // after it is logged, and any exception, including a failed decode. All of these
                // map to one result.
                OktaSignInResult(AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST)
            }
        }
    }

    internal suspend fun sendFactorChallenge(factorId: String, stateToken: String): OktaSignInResult {
        return sendOrVerifyFactor(factorId, stateToken)
    }

    internal suspend fun verifyFactor(factorId: String, stateToken: String, passCode: String): OktaSignInResult {
        return sendOrVerifyFactor(factorId, stateToken, passCode)
    }

    // Without a pass code the factor challenge is sent, with one the factor is verified
    private suspend fun sendOrVerifyFactor(
        factorId: String,
        stateToken: String,
        passCode: String? = null,
    ): OktaSignInResult = withContext(Dispatchers.IO) {
        val json = buildJsonObject {
            put("stateToken", stateToken)
            // The key is left out entirely when no pass code is given, rather than sent as null;
            // the same endpoint then acts as a challenge request instead of a verification.
            passCode?.let { put("passCode", it) }
        }.toString()
        val request = Request.Builder().cacheControl(CacheControl.FORCE_NETWORK)
            .url("${oauthConfiguration.baseUri}/api/v1/authn/factors/$factorId/verify").addHeader("Accept-Charset", CHARSET)
            .addHeader("User-Agent", oauthConfiguration.userAgent).post(json.toRequestBody(MEDIA_TYPE_JSON)).build()
        try {
            createHttpClientBuilder().build().newCall(request).execute().use { response ->
                val responseBody = response.body?.string()
                // Unlike signIn, 401 and 429 get no separate result here; every unsuccessful
                // status, and a success with no body, falls through to the same failure result.
                if (response.isSuccessful && responseBody != null) {
                    return@withContext OktaSignInResult(OK, AccountJson.json.decodeFromString(OktaAuthNResponseDto.serializer(), responseBody))
                }
                Logger.e { "Failed to OKTA AuthN factor. Code ${response.code}: ${response.message}" }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to OKTA AuthN factor" }
        }
        OktaSignInResult(AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST)
    }

    internal suspend fun previous(stateToken: String): Boolean = withContext(Dispatchers.IO) {
        val json = buildJsonObject { put("stateToken", stateToken) }.toString()
        val request = Request.Builder().cacheControl(CacheControl.FORCE_NETWORK)
            .url("${oauthConfiguration.baseUri}/api/v1/authn/previous").addHeader("Accept-Charset", CHARSET)
            .addHeader("User-Agent", oauthConfiguration.userAgent).post(json.toRequestBody(MEDIA_TYPE_JSON)).build()
        try {
            // Only the status is checked and the body is never read; any exception, including a
            // network failure, gives false rather than propagating.
            createHttpClientBuilder().build().newCall(request).execute().use { response -> response.isSuccessful }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to OKTA AuthN previous" }
            false
        }
    }
}

package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration
import org.valnoria.ldsaccount.model.domain.UserToken
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.config.OauthWellKnowns
import org.valnoria.ldsaccount.okta.dto.TokenResponseDto
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.mobile.io.LdsStandardCharset
import org.valnoria.mobile.log.CrashLogException

class AuthenticationManager(
    val oauthConfiguration: OauthConfiguration,
    private val wellKnowns: OauthWellKnowns,
    private val oauthPrefs: OauthPrefs,
) {
    suspend fun expireRefreshLifetimeToken() {
        // Does nothing when no account is current.
        oauthPrefs.currentChurchAccountIdFlow.first()?.also { id ->
            expireRefreshLifetimeToken(id)
        }
    }

    suspend fun expireRefreshLifetimeToken(churchAccountId: ChurchAccountId) {
        // Setting the expiration to now marks the refresh token as already expired for this
        // account.
        oauthPrefs.setRefreshTokenExpiration(churchAccountId, RefreshTokenExpiration(OffsetDateTime.now()))
    }

    fun expireWellKnowns() {
        wellKnowns.forceExpire()
    }

    // Obtains an application (client credentials) token and stores it
    suspend fun signInApplication(): Boolean = withContext(Dispatchers.IO) {
        // Any status other than UP_TO_DATE, including a failed update, aborts sign-in, since
        // tokenUrl may be stale or absent.
        if (wellKnowns.updateIfNeeded(oauthConfiguration) != OauthWellKnowns.ConfigUpdateStatus.UP_TO_DATE) {
            Logger.e(throwable = CrashLogException(), message = { "Cannot signInApplication because wellKnows is not up-to-date" })
            return@withContext false
        }

        // A malformed tokenUrl throws here, outside the try block, so it escapes to the caller
        // instead of returning false.
        val url = wellKnowns.tokenUrl.toHttpUrlOrNull() ?: error("tokenUrl from oauthConfiguration cannot be null")

        val charset = LdsStandardCharset.UTF_8.name()
        val form = FormBody.Builder()
            .add("client_id", oauthConfiguration.clientId)
            .add("client_secret", oauthConfiguration.clientSecret)
            .add("grant_type", "client_credentials")
            .add("scope", "client_token")
            .build()
        val request = Request.Builder()
            .url(url)
            .addHeader("Accept-Charset", charset)
            .addHeader("Content-Type", "application/x-www-form-urlencoded;charset=$charset")
            .post(form)
            .build()

        val client = createHttpClientBuilder().build()

        try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    Logger.e(throwable = CrashLogException()) { "Failed to refresh tokens. Code ${response.code}: ${response.message}" }
                    return@withContext false
                }

                // A missing body throws inside the try, so it is logged and the method returns
                // false.
                val tokenResponse = checkNotNull(response.body?.let { body ->
                    AccountJson.json.decodeFromString(TokenResponseDto.serializer(), body.string())
                })
                return@withContext validateAndStoreAppToken(tokenResponseDto = tokenResponse)
            }
        } catch (e: Exception) {
            Logger.e(
                throwable = e,
                message = { "Failed to refresh access code" }
            )
        }

        false
    }

    suspend fun getClientToken(): ClientToken? = oauthPrefs.clientTokenFlow.first()

    suspend fun getUserToken(): UserToken? {
        // Returns null without refreshing when no account is current.
        val churchAccountId = oauthPrefs.currentChurchAccountIdFlow.first() ?: return null
        return getUserToken(churchAccountId)
    }

    suspend fun getUserToken(churchAccountId: ChurchAccountId): UserToken? {
        val token = getUserTokenAccessOrIdToken(churchAccountId)
        // A blank value counts as missing, so an empty stored token triggers a refresh rather than
        // being returned.
        if (!token?.value.isNullOrBlank()) {
            return token
        }
        if (!refresh(churchAccountId)) {
            return null
        }
        // Reads the token again after a successful refresh; this can still be null if refresh
        // stored nothing for this kind of token.
        return getUserTokenAccessOrIdToken(churchAccountId)
    }

    private suspend fun getUserTokenAccessOrIdToken(churchAccountId: ChurchAccountId): UserToken? {
        // requireIdToken decides which token every getUserToken call returns, both before and
        // after refresh.
        return if (oauthConfiguration.requireIdToken) {
            oauthPrefs.getIdTokenFlow(churchAccountId).first()
        } else {
            oauthPrefs.getAccessTokenFlow(churchAccountId).first()
        }
    }

}

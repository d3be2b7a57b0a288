package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.ChurchCmisUuid
import org.valnoria.ldsaccount.model.domain.OktaCode
import org.valnoria.ldsaccount.model.domain.OktaStateToken
import org.valnoria.ldsaccount.model.domain.SessionToken
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.config.OauthWellKnowns
import org.valnoria.ldsaccount.okta.dto.TokenResponseDto
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.mobile.io.LdsStandardCharset
import org.valnoria.mobile.log.CrashLogException

// Excerpt: this file shows one part of the AuthenticationManager class. This part holds the
// helpers that fetch the church CMIS uuid and request, exchange and refresh OAuth tokens.
// Members used here but declared in other parts:
//   companion object: CHARSET: String, MEDIA_TYPE_JSON: MediaType
//   fun createHttpClientBuilder(): OkHttpClient.Builder
//   class AuthorizeResponseData(code: OktaCode?, state: OktaStateToken?)
class AuthenticationManager(
    val oauthConfiguration: OauthConfiguration,
    private val wellKnowns: OauthWellKnowns,
    private val oauthPrefs: OauthPrefs,
) {
    /**
     * Takes only the first value the stored flow emits; null when nothing is stored for this
     * account.
     */
    suspend fun getChurchCmisUuid(churchAccountId: ChurchAccountId): ChurchCmisUuid? {
        return oauthPrefs.getChurchCmisCmisUuidFlow(churchAccountId).first()
    }

    // Redirects are not followed so the code and state can be read from the Location header
    private suspend fun requestAuthorization(
        sessionToken: SessionToken,
        state: String,
    ): AuthorizeResponseData? {
        return withContext(Dispatchers.IO) {
            // A blank authorization URL throws before the try block, so that error escapes to the
            // caller instead of becoming null.
            val url: HttpUrl =
                ("${wellKnowns.authorizationUrl}".takeIf { it.isNotBlank() }
                    ?: error("authorizationUrl cannot be blank"))
                    .toHttpUrlOrNull()
                    ?.newBuilder()
                    ?.apply {
                        // Encoded variants add the values as given, so each value must already be
                        // URL-safe; a raw space or ampersand in a config value or the state would
                        // corrupt the query rather than be escaped.
                        addEncodedQueryParameter("client_id", oauthConfiguration.clientId)
                        addEncodedQueryParameter("response_type", oauthConfiguration.responseType)
                        addEncodedQueryParameter("scope", oauthConfiguration.scope)
                        addEncodedQueryParameter("redirect_uri", oauthConfiguration.redirectUri)
                        addEncodedQueryParameter("state", state)
                        // The session token travels in the query string, so it ends up in the URL
                        // that is logged on parse failure only if the base URL is the bad part;
                        // the base URL alone is what the error message shows.
                        addEncodedQueryParameter("sessionToken", sessionToken.value)
                    }
                    ?.build()
                    ?: error("Could not parse authorization url ${wellKnowns.authorizationUrl}")

            // FORCE_NETWORK keeps a cached redirect from handing back an old code and state pair.
            val request = Request.Builder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .url(url.toString())
                .addHeader("Accept-Charset", CHARSET)
                .addHeader("User-Agent", oauthConfiguration.userAgent)
                .build()

            // Redirects must stay off: with them followed, the 302 would be chased to the redirect
            // URI and the Location header carrying the code and state would never be seen.
            val okhttpClient = createHttpClientBuilder()
                .followRedirects(false)
                .build()

            // Every failure, including the error() calls inside the response block, ends as a
            // logged null, so callers cannot tell a network error from a rejected login.
            try {
                okhttpClient.newCall(request).execute().use { response ->
                    if (response.isSuccessful || response.code == 302) {
                        // A 2xx answer is also read for a Location header; if it has none, error()
                        // throws here and the outer catch turns it into a null result.
                        val redirectUrl = response.header("location")
                        val redirectUrlHttp = redirectUrl?.toHttpUrlOrNull()
                            ?: error("invalid responseAuthorizationUrl value [$redirectUrl]")
                        AuthorizeResponseData(
                            redirectUrlHttp.queryParameter("code")?.let { OktaCode(it) },
                            redirectUrlHttp.queryParameter("state")?.let { OktaStateToken(it) }
                        )
                    } else {
                        Logger.e(CrashLogException()) { "Failed OKTA authorization request. Code ${response.code}: ${response.message}" }
                        null
                    }
                }
            } catch (ex: Exception) {
                Logger.e(ex) { "Failed OKTA authorization request" }
                null
            }
        }
    }

    private suspend fun requestToken(authorizationCode: OktaCode): TokenResponseDto? {
        return withContext(Dispatchers.IO) {
            // This lookup and its error() sit outside the try, so a bad token URL throws to the
            // caller while request failures return null.
            val requestUrl = (wellKnowns.tokenUrl.toHttpUrlOrNull()
                ?: error("tokenUrl from oauthConfiguration cannot be null"))
            val charset = LdsStandardCharset.UTF_8.name()
            val formBody = FormBody.Builder()
                .add("code", "${authorizationCode.value}")
                .add("client_id", oauthConfiguration.clientId)
                .add("client_secret", oauthConfiguration.clientSecret)
                .add("grant_type", "authorization_code")
                .add("redirect_uri", oauthConfiguration.redirectUri)
                .build()
            val request = Request.Builder()
                .url(requestUrl)
                .addHeader("Accept-Charset", charset)
                .addHeader("Content-Type", "application/x-www-form-urlencoded;charset=$charset")
                .post(formBody)
                .build()

            val okhttpClient = createHttpClientBuilder().build()

            try {
                okhttpClient.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        // The body can be read only once; it is read inside use so the response is
                        // closed after decoding.
                        val bodyString = response.body?.string()
                            ?: error("token response body cannot be null ")
                        // A body that does not match TokenResponseDto throws a serialization
                        // exception, which the catch below logs and maps to null.
                        AccountJson.json.decodeFromString(TokenResponseDto.serializer(), bodyString)
                    } else {
                        Logger.e(CrashLogException()) { "Failed to request token code ${response.code}: ${response.message}" }
                        null
                    }
                }
            } catch (ex: Exception) {
                Logger.e(ex) { "Failed to request token" }
                null
            }
        }
    }

    private suspend fun refreshToken(churchAccountId: ChurchAccountId): TokenResponseDto? {
        return withContext(Dispatchers.IO) {
            // The refresh is refused unless the well-known endpoints report UP_TO_DATE, so an
            // outdated or failed config update yields null without any network call for the token.
            val wellKnownsResult = wellKnowns.updateIfNeeded(oauthConfiguration)
            if (wellKnownsResult != OauthWellKnowns.ConfigUpdateStatus.UP_TO_DATE) {
                Logger.e(CrashLogException()) { "Cannot refreshToken because wellKnows is not up-to-date" }
                return@withContext null
            }

            val requestUrl = (wellKnowns.tokenUrl.toHttpUrlOrNull()
                ?: error("tokenUrl from oauthConfiguration cannot be null"))
            val charset = LdsStandardCharset.UTF_8.name()
            // A missing stored refresh token throws here, outside the try, so it reaches the
            // caller rather than returning null.
            val refreshToken = (oauthPrefs.getRefreshTokenFlow(churchAccountId).first()?.value
                ?: error("refreshToken from oauthprefs cannot be null"))

            val formBody = FormBody.Builder()
                .add("client_id", oauthConfiguration.clientId)
                .add("client_secret", oauthConfiguration.clientSecret)
                .add("grant_type", "refresh_token")
                .add("refresh_token", refreshToken)
                .add("scope", oauthConfiguration.scope)
                .build()

            val request = Request.Builder()
                .url(requestUrl)
                .addHeader("Accept", "application/json;charset=$charset")
                .addHeader("Accept-Charset", charset)
                .addHeader("Content-Type", "application/x-www-form-urlencoded;charset=$charset")
                .post(formBody)
                .build()

            val okhttpClient = createHttpClientBuilder().build()

            try {
                // Same outcome rules as requestToken: non-2xx, I/O and decode failures all log and
                // return null.
                okhttpClient.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        val bodyString = response.body?.string()
                            ?: error("token response body cannot be null ")
                        AccountJson.json.decodeFromString(TokenResponseDto.serializer(), bodyString)
                    } else {
                        Logger.e(CrashLogException()) { "Failed to request token code ${response.code}: ${response.message}" }
                        null
                    }
                }
            } catch (ex: Exception) {
                Logger.e(ex) { "Failed to request token" }
                null
            }
        }
    }

}

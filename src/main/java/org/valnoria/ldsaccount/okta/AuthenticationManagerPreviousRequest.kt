/*
 * Asks Okta's authn API to move a sign-in transaction back one step and reports only whether that
 * worked. The state token is wrapped in the challenge DTO as the JSON body and POSTed to
 * baseUri/api/v1/authn/previous on a freshly built client. The reply body is thrown away, so the
 * caller learns only whether the HTTP status was successful; a thrown exception is logged and
 * becomes false.
 */
package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger
import kotlinx.serialization.encodeToString
import org.valnoria.ldsaccount.okta.dto.OktaChallengeFactorDto
import org.valnoria.ldsaccount.util.AccountJson
import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun AuthenticationManager.previousRequest(stateToken: String): Boolean {
    val challengeDto = OktaChallengeFactorDto(
        stateToken = stateToken
    )

    val json = AccountJson.json.encodeToString(challengeDto)

    val baseUrl = "${oauthConfiguration.baseUri}/api/v1/authn"

    // An unparsable baseUri makes this throw IllegalStateException before the try below, so that
    // error reaches the caller instead of returning false.
    val authNUrl = "$baseUrl".toHttpUrlOrNull()
        ?.newBuilder()
        ?.apply {
            addPathSegment("previous")
        }
        ?.build()
        ?: throw IllegalStateException("Could not parse /api/v1/authn")

    val request: Request = Request.Builder()
        .cacheControl(CacheControl.FORCE_NETWORK)
        .url(authNUrl.toString())
        .addHeader("Accept-Charset", AuthenticationManager.CHARSET)
        .addHeader("User-Agent", oauthConfiguration.userAgent)
        .post(json.toRequestBody(AuthenticationManager.MEDIA_TYPE_JSON))
        .build()

    val okHttpClient: OkHttpClient = createHttpClientBuilder().build()

    return try {
        val response = okHttpClient.newCall(request).execute()
        // Closing the body releases the connection, since nothing in the reply is read.
        response.body?.close()
        response.isSuccessful
    } catch (throwable: Exception) {
        Logger.e(throwable) { "Failed to OKTA AuthN previous" }
        false
    }
}

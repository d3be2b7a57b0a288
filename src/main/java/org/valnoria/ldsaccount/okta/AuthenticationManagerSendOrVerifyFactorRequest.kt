/*
 * Sends a multi-factor challenge or verification for one Okta factor and turns the reply into an
 * OktaSignInResult. A blank pass code sends only the state token, which challenges the factor. A
 * non-blank one sends the token plus the code, which verifies it. Both go as a POST to
 * baseUri/api/v1/authn/factors/{factorId}/verify. A 2xx reply counts as OK only when its status is
 * SUCCESS and it carries a non-empty session token. A 429 asks for a retry, other error codes
 * carry the decoded Okta error, a missing body is an unknown failure, and any exception reports
 * the service as unavailable.
 */
package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.valnoria.ldsaccount.okta.dto.OktaAuthNResponseDto
import org.valnoria.ldsaccount.okta.dto.OktaChallengeFactorDto
import org.valnoria.ldsaccount.okta.dto.OktaVerifyErrorDto
import org.valnoria.ldsaccount.okta.dto.OktaVerifyFactorDto
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNStatusType
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.mobile.log.CrashLogException

internal suspend fun AuthenticationManager.sendOrVerifyFactorRequest(
    passCode: String?,
    stateToken: String,
    factorId: String
): OktaSignInResult {
    // Without a pass code the factor is only challenged; with one it is verified
    val json = if (passCode.isNullOrBlank()) {
        AccountJson.json.encodeToString(
            OktaChallengeFactorDto(
                stateToken = stateToken
            )
        )
    } else {
        AccountJson.json.encodeToString(
            OktaVerifyFactorDto(
                stateToken = stateToken,
                passCode = passCode
            )
        )
    }

    val baseUrl = "${oauthConfiguration.baseUri}/api/v1/authn/factors"

    val authNUrl = "$baseUrl".toHttpUrlOrNull()
        ?.newBuilder()
        ?.apply {
            // addPathSegment percent-encodes the id, so characters like '/' stay inside one
            // segment.
            addPathSegment(factorId)
            addPathSegment("verify")
        }
        ?.build()
        ?: throw IllegalStateException("Could not parse /api/v1/authn/factors")

    val request: Request = Request.Builder()
        .cacheControl(CacheControl.FORCE_NETWORK)
        .url(authNUrl.toString())
        .addHeader("Accept-Charset", AuthenticationManager.CHARSET)
        .addHeader("User-Agent", oauthConfiguration.userAgent)
        .post(json.toRequestBody(AuthenticationManager.MEDIA_TYPE_JSON))
        .build()

    val okHttpClient: OkHttpClient = createHttpClientBuilder().build()

    return try {
        // use closes the response on every branch, including when decoding throws.
        okHttpClient.newCall(request).execute().use { response ->
            val result = response.body?.string()

            if (result != null) {
                if (response.isSuccessful) {
                    val oktaResponseLoginDto =
                        AccountJson.json.decodeFromString<OktaAuthNResponseDto>(result)
                    // For example, status SUCCESS with a null or "" session token still falls to
                    // the UNKNOWN branch. The decoded DTO is passed along either way.
                    if (oktaResponseLoginDto.status == OktaAuthNStatusType.SUCCESS &&
                        oktaResponseLoginDto.sessionToken.isNullOrEmpty().not()
                    ) {
                        OktaSignInResult(OktaRequestResult.OK, oktaResponseLoginDto)
                    } else
                        OktaSignInResult(
                            OktaRequestResult.INVALID_MFA_VERIFY_FAIL_UNKNOWN,
                            oktaResponseLoginDto
                        )
                } else {
                    // Rate limiting is checked before decoding, so a 429 body is never parsed.
                    if (response.code == 429) OktaSignInResult(OktaRequestResult.AUTH_SERVICE_RETRY)
                    else {
                        // If the error body isn't valid JSON for this DTO, decoding throws. The
                        // catch below then reports AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST instead.
                        val oktaVerifyError = AccountJson.json.decodeFromString<OktaVerifyErrorDto>(result)
                        Logger.e(CrashLogException()) { "Failed to OKTA AuthN sendOrVerify. Code: ${response.code}  Response Message: ${response.message}  VerifyDto: $oktaVerifyError" }
                        OktaSignInResult(
                            OktaRequestResult.INVALID_MFA_VERIFY_FAIL,
                            verifyErrorDto = oktaVerifyError
                        )
                    }
                }
            } else OktaSignInResult(OktaRequestResult.UNKNOWN_FAILURE)
        }
    } catch (throwable: Exception) {
        // Network errors and JSON decode failures from any branch all end here.
        Logger.e(throwable) { "Failed to OKTA AuthN sendOrVerify" }
        OktaSignInResult(
            OktaRequestResult.AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST
        )
    }
}

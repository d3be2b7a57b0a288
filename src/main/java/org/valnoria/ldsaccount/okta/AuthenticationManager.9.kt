package org.valnoria.ldsaccount.okta

import android.app.Application
import android.os.Build
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.OktaCode
import org.valnoria.ldsaccount.model.domain.OktaStateToken
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs

class AuthenticationManager(
    val context: Application,
    val oauthConfiguration: OauthConfiguration,
    private val oauthPrefs: OauthPrefs,
    private val loggingInterceptor: HttpLoggingInterceptor
) {
    companion object {
        /**
         * A charset name as a String, not a Charset object.
         */
        val CHARSET = "UTF-8"
        val MEDIA_TYPE_JSON = "application/json".toMediaType()
    }

    /**
     * Both fields default to null, so an empty instance is valid.
     */
    data class AuthorizeResponseData(
        val code: OktaCode? = null,
        val state: OktaStateToken? = null,
    )

    // Builds a multi-line report of the current sign-in and token validity state
    suspend fun getTokenExpireInfo(churchAccountId: ChurchAccountId): String {
        /**
         * Each check is a separate suspend call, so the report can mix values read at slightly
         * different moments if sign-in state changes meanwhile.
         */
        val isSignedInResult: Boolean = isSignedIn(churchAccountId)
        val signInState = oauthPrefs.getSignInState(churchAccountId)
        val accessTokenValidResult: Boolean = isAccessTokenValid(churchAccountId)
        val idTokenValidResult: Boolean = isIdTokenValid(churchAccountId)
        val clientTokenValidResult: Boolean = isClientTokenValid()
        val refreshTokenActiveResult: Boolean = isRefreshTokenActive(churchAccountId)
        val refreshLifetimeValidResult: Boolean = isRefreshTokenValid(churchAccountId)
        val isSignInSessionExpiredResult: Boolean = isSignInSessionExpired(churchAccountId)

        /**
         * trimIndent strips the common leading indent, so each line starts at column 0; the blank
         * lines stay as section separators.
         */
        return """
            Is Signed In: $isSignedInResult
            SignIn State: $signInState
            
            Access Token valid: $accessTokenValidResult
            Id Token valid: $idTokenValidResult
            Client Token valid: $clientTokenValidResult
            Refresh Token Active: $refreshTokenActiveResult
            Refresh Lifetime valid: $refreshLifetimeValidResult
            
            isSignInSessionExpired: $isSignInSessionExpiredResult
        """.trimIndent()
    }

    suspend fun logcatInfo() {
        oauthPrefs.logData()
    }

    /**
     * Returns the builder unbuilt so callers can add settings before build(). Connect, read and
     * write each allow up to 3 minutes. addInterceptor registers the logger as an application
     * interceptor, so it logs each call once rather than each retry or redirect.
     */
    internal fun createHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(3, TimeUnit.MINUTES)
        .readTimeout(3, TimeUnit.MINUTES)
        .writeTimeout(3, TimeUnit.MINUTES)
        .apply {
            addInterceptor(loggingInterceptor)
        }

    internal fun getBuildVersion(): Int = Build.VERSION.SDK_INT

    private data class ValidateAndStoreUserTokenResult(
        val success: Boolean,
        val churchAccountId: ChurchAccountId,
    )
}

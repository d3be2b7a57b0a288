/*
 * Signs a user in to the WAM service and keeps the resulting session cookie with its expiry time.
 * authenticate checks connectivity and non-blank credentials, then loads the service config from
 * the network (falling back to the HTTP cache, then to a bundled raw resource). It gets an id
 * token by a client-credentials grant and posts the user's credentials with that token as a bearer
 * header. checkAuthenticatedConnection reuses the session until it expires, then signs in again
 * with the stored credentials. It maps I/O exceptions thrown by authenticate to UNKNOWN_FAILURE.
 */
package org.valnoria.ldsaccount.wam2

import android.app.Application
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.Instant
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.ldsaccount.AuthStatus
import org.valnoria.ldsaccount.oauth2.dto.DtoTokenResponse
import org.valnoria.mobile.io.LdsStandardCharset
import org.valnoria.mobile.network.NetworkUtil
import timber.log.Timber

/**
 * The default networkUtil is built at construction time, and construction throws
 * IllegalArgumentException if no ConnectivityManager is available. The same loggingInterceptor is
 * added to every client this class builds.
 */
class Wam2Manager(private val application: Application,
                  private val credentialsManager: Wam2CredentialsManager,
                  private val networkUtil: NetworkUtil = NetworkUtil(ContextCompat.getSystemService(application, ConnectivityManager::class.java)
                      ?: throw IllegalArgumentException("Missing Connectivity Manager")),
                  private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()) {

    companion object {
        /**
         * Ignoring unknown keys lets decoding succeed when a server response carries fields the
         * DTOs do not declare.
         */
        private val JSON = Json { ignoreUnknownKeys = true }

        private const val USER_AGENT_HEADER = "User-Agent"
        private const val AUTHORIZATION_HEADER = "Authorization"
        private const val ACCEPT_CHARSET = "Accept-Charset"
        private const val CONTENT_TYPE = "Content-Type"

        /**
         * The charset is sent both in Accept-Charset and as the charset parameter of the JSON and
         * form content types.
         */
        private val CHARSET = LdsStandardCharset.UTF_8.name()
        private val MEDIA_TYPE_JSON = "application/json;charset=${CHARSET}".toMediaType()
        private val X_WWW_FORM_URLENCODED = "application/x-www-form-urlencoded;charset=${CHARSET}"

        private const val CLIENT_ID = "client_id"
        private const val CLIENT_SECRET = "client_secret"
        private const val SCOPE = "scope"
        private const val GRANT_TYPE = "grant_type"
        private const val CLIENT_CREDENTIALS = "client_credentials"
        private const val OPEN_ID = "openid"

        private const val WAM_CACHE = "wam"
        private const val CACHE_SIZE = 1024 * 1024L // 1 MB
    }

    /**
     * Null until a sign-in succeeds, and null again after invalidateSession. Only this class can
     * set it.
     */
    var session: Wam2Session? = null
        private set


    /**
     * Authenticate (login) with WAM credentials
     */
    @Synchronized
    @Throws(IOException::class)
    fun authenticate(env: Wam2Environment, username: String?, password: String?): AuthStatus {
        Timber.d("Performing authentication: (${env.lane})...")

        if (!networkUtil.isConnected()) {
            return AuthStatus.NO_INTERNET
        }

        // Blank counts as missing, so whitespace-only input returns NO_CREDENTIALS without any
        // network call.
        if (username.isNullOrBlank() || password.isNullOrBlank()) {
            return AuthStatus.NO_CREDENTIALS
        }

        // Sign-in stops as AUTH_SERVICE_UNAVAILABLE only when both the network/cache config and
        // the lane's raw resource yield null.
        val wam2Config = loadConfigFromNetwork(env.configUrl, env.userAgent) ?: loadConfigFromResources(env.lane)
            ?: return AuthStatus.AUTH_SERVICE_UNAVAILABLE

        // A failed token request also maps to AUTH_SERVICE_UNAVAILABLE, because the user's
        // credentials have not been sent yet.
        val idToken = getIdToken(env, wam2Config) ?: return AuthStatus.AUTH_SERVICE_UNAVAILABLE

        // A new client without any HTTP cache is built for each call.
        val client = OkHttpClient.Builder()
            .addNetworkInterceptor(loggingInterceptor)
            .build()

        val request = Request.Builder()
            .cacheControl(CacheControl.FORCE_NETWORK)
            .addHeader(USER_AGENT_HEADER, env.userAgent)
            .addHeader(AUTHORIZATION_HEADER, "Bearer $idToken")
            .addHeader(ACCEPT_CHARSET, CHARSET)
            .post(
                JSON.encodeToString(DtoWam2Request.serializer(), DtoWam2Request(username, password))
                    .toRequestBody(MEDIA_TYPE_JSON)
            )
            .url(wam2Config.wamEndpoint)
            .build()

        val response = client.newCall(request).execute()
        // The body is read before the status is checked, so it is consumed exactly once whatever
        // the outcome.
        val responseBody = response.body?.string()

        // Any non-2xx status, server errors included, is reported as INVALID_CREDENTIALS.
        if (!response.isSuccessful) {
            Timber.w("Authentication FAILED")
            return AuthStatus.INVALID_CREDENTIALS
        }

        if (responseBody == null) {
            val message = "Failed to auth. Code: [${response.code}] message: [${response.message}]"
            Timber.e(IllegalStateException(message), message)
            return AuthStatus.UNKNOWN_FAILURE
        }

        // A body that is not valid JSON for DtoWam2Response makes decodeFromString throw, and that
        // exception propagates to the caller.
        val dtoCookie: DtoWam2Response = JSON.decodeFromString(DtoWam2Response.serializer(), responseBody)
        // If the cookie name or value is blank, the previous session is left as it was.
        if (dtoCookie.name.isNullOrBlank() || dtoCookie.value.isNullOrBlank()) {
            Timber.e("Response is Empty")
            return AuthStatus.UNKNOWN_FAILURE
        }

        // Expiry is the local request time plus the config's max age
        session = Wam2Session(
            dtoCookie.cookie,
            Instant.ofEpochMilli(response.sentRequestAtMillis).plusSeconds(wam2Config.maxAge)
        )

        // Reached only after the session was replaced. For example, a request sent at time t with
        // maxAge 3600 gives a session that expires at t + 3600 s.
        return AuthStatus.SUCCESS
    }

    /**
     * With the credentials reset, checkAuthenticatedConnection returns NO_CREDENTIALS until new
     * credentials are stored.
     */
    fun invalidateCredentials() {
        invalidateSession()
        credentialsManager.reset()
    }

    /**
     * The stored credentials are kept, so the next checkAuthenticatedConnection signs in again
     * with them.
     */
    fun invalidateSession() {
        session = null
    }

    /**
     * Authenticate with saved credentials if necessary.
     * @return [AuthStatus.SUCCESS] if the current session is still valid or authentication was performed and was successful
     */
    internal fun checkAuthenticatedConnection(env: Wam2Environment): AuthStatus {
        if (!networkUtil.isConnected()) {
            return AuthStatus.NO_INTERNET
        }

        if (!credentialsManager.hasCredentials()) {
            return AuthStatus.NO_CREDENTIALS
        }

        return try {
            // Copying the field to a local means the null check and the expiry check see the same
            // session.
            val currentSession = session
            if (currentSession != null && !currentSession.isExpired()) {
                AuthStatus.SUCCESS
            } else {
                authenticate(env, credentialsManager.getUsername(), credentialsManager.getPassword())
            }
        } catch (e: UnknownHostException) {
            Timber.w("Unknown Host Exception [" + e.message + "]")
            AuthStatus.UNKNOWN_FAILURE
        } catch (e: SSLHandshakeException) {
            Timber.w("SSLHandshakeException [" + e.message + "]")
            AuthStatus.UNKNOWN_FAILURE
        } catch (e: SocketTimeoutException) {
            Timber.w("SocketTimeoutException [" + e.message + "]")
            AuthStatus.UNKNOWN_FAILURE
        } catch (e: IOException) {
            Timber.e(e, "authenticate failed")
            AuthStatus.UNKNOWN_FAILURE
        }
    }

    /**
     * Runs an OAuth2 client-credentials grant with scope openid and returns the id token. It
     * returns null on an HTTP failure, an error response, a missing token or any thrown exception.
     */
    private fun getIdToken(env: Wam2Environment, wam2Config: DtoWam2Config): String? {
        val url = wam2Config.tokenEndpoint
        val body = FormBody.Builder()
            .add(CLIENT_ID, env.clientId)
            .add(CLIENT_SECRET, env.clientSecret)
            .add(GRANT_TYPE, CLIENT_CREDENTIALS)
            .add(SCOPE, OPEN_ID)
            .build()

        val request: Request = Request.Builder()
            .url(url)
            .addHeader(ACCEPT_CHARSET, CHARSET)
            .addHeader(CONTENT_TYPE, X_WWW_FORM_URLENCODED)
            .addHeader(USER_AGENT_HEADER, env.userAgent)
            .post(body)
            .build()

        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .addNetworkInterceptor(loggingInterceptor)
            .build()
        try {
            val response = okHttpClient.newCall(request).execute()
            return if (response.isSuccessful) {
                validateClientTokenResponse(
                    response.body?.string()?.let { JSON.decodeFromString(DtoTokenResponse.serializer(), it) }
                )
            } else {
                var logMsg = "Failed to get client id token. Code ${response.code}: ${response.message}"

                // Verbose logging reports only whether the client id and secret are non-blank,
                // never their values.
                if (env.enableVerboseLogging) {
                    logMsg += """, Url: $url
                        |Has Client ID: ${!env.clientId.isBlank()}
                        |Has Client Secret: ${!env.clientSecret.isBlank()}
                        |Current Time: ${System.currentTimeMillis()}
                        |Response Body: ${response.body?.string()}""".trimMargin()
                }

                Timber.e(logMsg)
                null
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to get client id token")
            return null
        }
    }

    /**
     * Loads the WAM config from the network, falling back to the HTTP cache
     * @return parsed [DtoWam2Config] or null
     */
    private fun loadConfigFromNetwork(configUrl: String, userAgent: String): DtoWam2Config? {
        // An unparseable URL yields null without sending a request. maxAge 0 makes OkHttp
        // revalidate with the server instead of serving a fresh cached copy.
        return parseUrl(configUrl)?.let { wam2ConfigUrl ->
            val request = Request.Builder()
                .cacheControl(CacheControl.Builder().maxAge(0, TimeUnit.SECONDS).build())
                .addHeader(USER_AGENT_HEADER, userAgent)
                .url(wam2ConfigUrl)
                .get()
                .build()
            // Creates the cache directory if it is missing. An existing directory is reused, so
            // earlier responses stay available for the offline fallback.
            val wamCacheDir = File(application.cacheDir, WAM_CACHE).apply {
                mkdirs()
            }
            // As an application interceptor, NetworkCacheInterceptor can reissue a failed request
            // as cache-only. The network interceptor strips the server's caching headers so they
            // cannot prevent the response from being stored.
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(NetworkCacheInterceptor())
                .addNetworkInterceptor(RewriteCacheControlInterceptor())
                .cache(Cache(wamCacheDir, CACHE_SIZE))
                .build()

            try {
                val response = okHttpClient.newCall(request).execute()
                // With no cached entry, OkHttp answers a cache-only request with an unsuccessful
                // 504. This returns null, and authenticate then falls back to the raw resource.
                if (response.isSuccessful) {
                    val wam2Config = response.body?.string()?.let {
                        JSON.decodeFromString(DtoWam2Config.serializer(), it)
                    }
                    if (wam2Config != null) return wam2Config

                    Timber.w("Failed to refresh wam2 config")
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to refresh wam2 config")
            }

            null
        }
    }

    /**
     * use closes the reader even when decoding throws, and any exception yields null.
     */
    private fun loadConfigFromResources(lane: Wam2Lane): DtoWam2Config? {
        Timber.d("Reading config from resources")
        return try {
            application.resources.openRawResource(lane.rawResId).reader().use { reader ->
                JSON.decodeFromString(
                    DtoWam2Config.serializer(),
                    reader.readText()
                )
            }

        } catch (e: Exception) {
            Timber.e(e, "Failed to read config from Assets")
            null
        }
    }

    /**
     * toHttpUrlOrNull returns null for malformed text or for schemes other than http and https.
     * The null is logged and returned.
     */
    private fun parseUrl(url: String) =
        url.toHttpUrlOrNull().also { httpUrl ->
            if (httpUrl == null) {
                Timber.e("Unable to parse url: $url")
            }
        }

    /**
     * An error field takes priority: a response carrying both an error and an idToken yields null.
     */
    private fun validateClientTokenResponse(response: DtoTokenResponse?): String? {
        return if (response != null) {
            when {
                !response.error.isNullOrBlank() -> {
                    Timber.e("ERROR: ${response.error}: ${response.errorDescription}")
                    null
                }
                response.idToken.isNullOrBlank() -> {
                    Timber.e("ERROR: Missing id token")
                    null
                }
                else -> response.idToken
            }
        } else {
            null
        }
    }

    /**
     * When the network attempt throws, the same request is retried with FORCE_CACHE, so a stored
     * config is served however stale it is. Exceptions from that retry propagate.
     */
    private class NetworkCacheInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request()
            return try {
                chain.proceed(request)
            } catch (e: Exception) {
                Timber.w(e, "Failed to hit network falling back to cache")
                chain.proceed(getCacheRequest(request))
            }
        }

        private fun getCacheRequest(request: Request): Request {
            return request.newBuilder()
                .cacheControl(CacheControl.FORCE_CACHE)
                .build()
        }
    }

    private class RewriteCacheControlInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(chain.request()).newBuilder()
                .removeHeader("Cache-Control")
                .removeHeader("Pragma")
                .build()
        }
    }
}

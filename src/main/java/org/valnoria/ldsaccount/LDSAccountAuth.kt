/*
 * Signs a user in by posting the username and password as a form to the environment's auth URL,
 * then judges success from the cookies the server returns and keeps the token cookie in an
 * in-memory session. authenticate seeds a fresh cookie jar, sends the request without following
 * redirects, and passes the jar to checkLoginSuccessful, which creates the session.
 * checkAuthenticatedConnection reuses that session until it expires; otherwise it signs in again
 * with the credentials manager's stored values and turns network exceptions into AuthStatus
 * values. invalidateSession drops the session, and invalidateCredentials also erases the stored
 * credentials.
 */
package org.valnoria.ldsaccount

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class LDSAccountAuth(private val credentialsManager: CredentialsManager, private val log: LDSAccountLogger, private val networkConnectionManager: NetworkConnectionManager) {

    /**
     * Set only by a successful login check and cleared whenever a new sign-in starts, so after a
     * failed authenticate it is null.
     */
    var ldsAccountSession: LDSAccountSession? = null
        private set

    /**
     * Signs in with the given credentials
     *
     * @throws IOException for http errors
     */
    @Synchronized
    @Throws(IOException::class)
    fun authenticate(ldsAccountEnvironment: LDSAccountEnvironment, username: String?, password: String?): AuthStatus {
        log.d("Performing authentication (" + ldsAccountEnvironment + ")...")

        // Connectivity is checked before credentials, so an offline call reports NO_INTERNET even
        // when the username or password is missing.
        if (!networkConnectionManager.isConnected()) {
            return AuthStatus.NO_INTERNET
        }

        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            return AuthStatus.NO_CREDENTIALS
        }

        // This step also clears the current session, so every return below leaves no session
        // unless the login check succeeds.
        val cookieJar = setupSignInCookie(ldsAccountEnvironment)

        val AUTH_URL = ldsAccountEnvironment.authUrl

        // The values are URL-encoded here and added with addEncoded so that FormBody does not
        // encode them a second time.
        val postBody = FormBody.Builder()
                .addEncoded("username", URLEncoder.encode(username, "UTF-8"))
                .addEncoded("password", URLEncoder.encode(password, "UTF-8"))
                .build()
        val postRequest = Request.Builder()
                .url(AUTH_URL)
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Content-Type", "application/x-www-form-urlencoded;charset=" + "UTF-8")
                .post(postBody)
                .build()

        // A separate client is built for each call with only the seeded jar, so interceptors on
        // other clients do not run on the sign-in request. Redirects are not followed, so the
        // cookies set by a 302 reply land in this jar.
        val okHttpClient = OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .followRedirects(false)
                .build()

        val postResponse = okHttpClient.newCall(postRequest).execute()
        // Only the status and the cookies are used, so the body is closed at once to release the
        // connection.
        postResponse.body()?.close()

        if (!isRequestSuccessful(postResponse)) {
            val errorMessage = "Failed to auth. code: [" + postResponse.code() + "] message: [" + postResponse.message() + "]"
            log.e(IllegalStateException(errorMessage), errorMessage)
            return AuthStatus.AUTH_SERVICE_UNAVAILABLE
        }

        // A 2xx or 302 reply still counts as INVALID_CREDENTIALS when the returned cookies do not
        // mark the login as done.
        return if (checkLoginSuccessful(cookieJar)) {
            log.i("Authentication SUCCESS")
            AuthStatus.SUCCESS

        } else {
            log.w("Authentication FAILED")
            AuthStatus.INVALID_CREDENTIALS
        }

    }

    /**
     * Redirects count as success because the sign-in client does not follow them. For example, 200
     * and 302 pass, while 401 and 500 lead to AUTH_SERVICE_UNAVAILABLE.
     */
    private fun isRequestSuccessful(response: Response): Boolean {
        return response.isSuccessful || response.code() == 302
    }

    /**
     * Builds the jar for one sign-in, starting with a form-login cookie whose value comes from the
     * environment. Any cookies saved from the response replace it, because the jar's save step
     * overwrites its whole list.
     */
    protected fun setupSignInCookie(ldsAccountEnvironment: LDSAccountEnvironment): CookieJar {
        invalidateSession()
        val signInCookie = Cookie.Builder()
                .name(AUTH_SIGNIN_SUCCESS_KEY)
                .value(ldsAccountEnvironment.authCookies)
                .domain("signin.example")
                .path("/login.html")
                .build()
        val cookieJar = LDSAccountCookieJar()
        cookieJar.add(signInCookie)
        return cookieJar
    }

    /**
     * Scans every cookie in the jar; the URL is null because the jar returns its list for any URL.
     * Success follows the last cookie named with the form-login key and is true only when its
     * value equals AUTH_SIGNIN_SUCCESS_VALUE. The token cookie is kept in its cookie.toString()
     * form; with no token cookie the session is still created, holding an empty string.
     */
    private fun checkLoginSuccessful(cookieJar: CookieJar): Boolean {
        var success = false
        var ObSSOCookieValue = ""
        val responseCookies = cookieJar.loadForRequest(null)
        for (cookie in responseCookies) {
            val cookieName = cookie.name()
            if (cookieName != null && cookieName == AUTH_SIGNIN_SUCCESS_KEY) {
                val cookieValue = cookie.value()
                success = cookieValue != null && cookieValue == AUTH_SIGNIN_SUCCESS_VALUE
            }
            if (cookieName != null && cookieName == AUTH_TOKEN_KEY) {
                ObSSOCookieValue = cookie.toString()
            }
        }
        if (success) {
            ldsAccountSession = LDSAccountSession(ObSSOCookieValue)
        }
        return success
    }

    /**
     * With LDSAccountPrefs as the manager, this wipes the stored credentials, so
     * checkAuthenticatedConnection reports NO_CREDENTIALS until new ones are saved.
     */
    fun invalidateCredentials() {
        invalidateSession()
        credentialsManager.reset()
    }

    fun invalidateSession() {
        ldsAccountSession = null
    }

    /**
     * The checks run in order: connectivity, then stored credentials, then session age. A session
     * under ten minutes old returns SUCCESS with no network call. The specific exception types are
     * caught before their parent IOException so they are logged as warnings; every one becomes
     * UNKNOWN_FAILURE instead of propagating.
     */
    internal fun checkAuthenticatedConnection(ldsAccountEnvironment: LDSAccountEnvironment): AuthStatus {
        if (!networkConnectionManager.isConnected()) {
            return AuthStatus.NO_INTERNET
        }
        if (!credentialsManager.hasCredentials()) {
            return AuthStatus.NO_CREDENTIALS
        }
        try {
            val session = ldsAccountSession
            if (session == null || session.isExpired()) {
                return authenticate(ldsAccountEnvironment, credentialsManager.getUsername(), credentialsManager.getPassword())
            }
            return AuthStatus.SUCCESS
        } catch (e: UnknownHostException) {
            log.w("Unknown Host Exception [" + e.message + "]")
            return AuthStatus.UNKNOWN_FAILURE
        } catch (e: SSLHandshakeException) {
            log.w("SSLHandshakeException [" + e.message + "]")
            return AuthStatus.UNKNOWN_FAILURE
        } catch (e: SocketTimeoutException) {
            log.w("SocketTimeoutException [" + e.message + "]")
            return AuthStatus.UNKNOWN_FAILURE
        } catch (e: IOException) {
            log.e(e, "authenticate failed")
            return AuthStatus.UNKNOWN_FAILURE
        }

    }

    companion object {

        /**
         * Name of the cookie that carries the login result, used both for the seeded cookie and
         * for the server's reply.
         */
        private val AUTH_SIGNIN_SUCCESS_KEY = "ObFormLoginCookie"
        val AUTH_SIGNIN_SUCCESS_VALUE = "done"
        private val AUTH_TOKEN_KEY = "ObSSOCookie"
    }

}

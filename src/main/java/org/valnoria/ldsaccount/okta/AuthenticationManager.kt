/*
 * Signs users and the app itself in against an OAuth authorization server, and keeps the resulting
 * tokens and user details per church account in OauthPrefs. User sign-in runs in stages: signIn
 * posts credentials to the authn API, the factor and previous calls step through any challenge
 * using the returned state token, and signInSessionToken trades the session token for an
 * authorization code through a non-redirecting authorize request, then trades that code for
 * tokens. validateAndStoreUserToken reads the account id from the token payload and writes the
 * token, its expirations and the user info under that id; refresh repeats the token exchange with
 * the stored refresh token. getUserToken returns the stored ID token or access token, chosen by
 * requireIdToken, and refreshes it when it is blank or past its stored expiration. Calls that use
 * the token or authorization URL first require OauthWellKnowns.updateIfNeeded to report
 * UP_TO_DATE.
 */
package org.valnoria.ldsaccount.okta

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import co.touchlab.kermit.Logger
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.CacheControl
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.ldsaccount.model.domain.AccessToken
import org.valnoria.ldsaccount.model.domain.AccessTokenExpiration
import org.valnoria.ldsaccount.model.domain.AccountDisplayName
import org.valnoria.ldsaccount.model.domain.AccountUserEmail
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.ChurchCmisId
import org.valnoria.ldsaccount.model.domain.ChurchCmisUuid
import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.model.domain.ClientTokenExpiration
import org.valnoria.ldsaccount.model.domain.IdToken
import org.valnoria.ldsaccount.model.domain.IdTokenExpiration
import org.valnoria.ldsaccount.model.domain.OktaCode
import org.valnoria.ldsaccount.model.domain.OktaSessionToken
import org.valnoria.ldsaccount.model.domain.OktaStateToken
import org.valnoria.ldsaccount.model.domain.Password
import org.valnoria.ldsaccount.model.domain.RefreshToken
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration
import org.valnoria.ldsaccount.model.domain.UserToken
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.OktaRequestResult.AUTH_SERVICE_RETRY
import org.valnoria.ldsaccount.okta.OktaRequestResult.AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST
import org.valnoria.ldsaccount.okta.OktaRequestResult.INVALID_CREDENTIALS
import org.valnoria.ldsaccount.okta.OktaRequestResult.NO_CREDENTIALS
import org.valnoria.ldsaccount.okta.OktaRequestResult.NO_INTERNET
import org.valnoria.ldsaccount.okta.OktaRequestResult.OK
import org.valnoria.ldsaccount.okta.OktaRequestResult.UNKNOWN_FAILURE
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.config.OauthWellKnowns
import org.valnoria.ldsaccount.okta.dto.OktaAuthNResponseDto
import org.valnoria.ldsaccount.okta.dto.OktaPrimaryAuthDto
import org.valnoria.ldsaccount.okta.dto.TokenResponseDto
import org.valnoria.ldsaccount.okta.dto.UserInfoDto
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.ldsaccount.util.JwtUtil
import org.valnoria.mobile.io.LdsStandardCharset
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.network.NetworkUtil

/**
 * Default arguments are evaluated in declaration order, so networkUtil is built from the system
 * ConnectivityManager before wellKnowns, whose default receives that same instance. Passing any of
 * them explicitly replaces only that collaborator. The one loggingInterceptor instance is shared
 * by every client that createHttpClientBuilder produces.
 */
class AuthenticationManager(
    private val context: Application,
    val oauthConfiguration: OauthConfiguration,
    private val networkUtil: NetworkUtil = NetworkUtil(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager),
    private val wellKnowns: OauthWellKnowns = OauthWellKnowns(context, networkUtil),
    private val oauthPrefs: OauthPrefs = OauthPrefs.getInstance(context),
    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor(),
) {
    companion object {
        val CHARSET = LdsStandardCharset.UTF_8.name()
        /**
         * Content type of the JSON bodies posted to the authn endpoints; it takes its charset
         * parameter from CHARSET, so both headers name the same encoding.
         */
        val MEDIA_TYPE_JSON = "application/json;charset=$CHARSET".toMediaType()

        const val USER_AGENT_HEADER = "User-Agent"
        const val ACCEPT_CHARSET = "Accept-Charset"

        const val AUTHN_ENDPOINT = "/api/v1/authn"
        const val AUTHN_VERIFY_FACTOR_ENDPOINT = "/api/v1/authn/factors"

        const val HTTP_NOT_AUTHENTICATED = 480
        const val HTTP_CLIENT_NOT_AUTHENTICATED = 481
        const val HTTP_EXPIRED_TOKEN = 482
        const val HTTP_NO_AUTH_TOKEN = 483
        const val HTTP_TOKEN_REFRESH_FAILED = 484

        private const val EXPIRATION_OFFSET = 300L
    }

    /**
     * Cleared at the start of every signIn call and set only when that call decodes an OK
     * response, so it holds the username of the latest successful primary authentication, or null
     * after a failed attempt.
     */
    private var lastSigninUsername: String? = null

    //region ---- Church Account Id ----

    fun currentChurchAccountIdFlow(): Flow<ChurchAccountId?> = oauthPrefs.currentChurchAccountIdFlow

    fun churchAccountIdsFlow(): Flow<List<ChurchAccountId>?> = oauthPrefs.churchAccountIdsFlow

    suspend fun setCurrentChurchAccountId(churchAccountId: ChurchAccountId) {
        oauthPrefs.setCurrentChurchAccountId(churchAccountId)
    }

    //endregion

    //region ---- Username ----

    suspend fun getCurrentUsername(): Username? {
        // firstOrNull takes one snapshot of the current account id; with none stored the lookup
        // stops here and returns null without querying any username flow.
        val churchAccountId = oauthPrefs.currentChurchAccountIdFlow.firstOrNull() ?: return null
        return getUsername(churchAccountId)
    }

    /**
     * Reads a single value from the per-account username flow, so callers get the value as it
     * stands now and not later updates.
     */
    suspend fun getUsername(churchAccountId: ChurchAccountId): Username? =
        oauthPrefs.getUsernameFlow(churchAccountId).first()

    //endregion

    //region ---- Validate Token ----

    suspend fun isAccessTokenValid(churchAccountId: ChurchAccountId): Boolean {
        // A token counts as valid only while now is strictly before its stored expiration, and a
        // missing expiration means invalid. The stored value already has 300 seconds taken off by
        // validateAndStoreUserToken: with expiresIn 3600, this starts returning false 3300 seconds
        // after the token was stored.
        val expiration = oauthPrefs.getAccessTokenExpirationFlow(churchAccountId).first()?.value ?: return false
        return OffsetDateTime.now().isBefore(expiration)
    }

    /**
     * Same rule as the access token check, applied to the ID token expiration, which is the one
     * written when requireIdToken is set.
     */
    suspend fun isIdTokenValid(churchAccountId: ChurchAccountId): Boolean {
        val expiration = oauthPrefs.getIdTokenExpirationFlow(churchAccountId).first()?.value ?: return false
        return OffsetDateTime.now().isBefore(expiration)
    }

    /**
     * The client token is app-wide, so this check takes no account id and reads the single
     * expiration written by validateAndStoreAppToken.
     */
    suspend fun isClientTokenValid(): Boolean {
        val expiration = oauthPrefs.clientTokenExpirationFlow.first()?.value ?: return false
        return OffsetDateTime.now().isBefore(expiration)
    }

    /**
     * Checks the refresh token's total lifetime. That expiration is written only on a new sign-in,
     * so a refresh does not extend it.
     */
    suspend fun isRefreshTokenValid(churchAccountId: ChurchAccountId): Boolean {
        val expiration = oauthPrefs.getRefreshTokenExpirationFlow(churchAccountId).first()?.value ?: return false
        return OffsetDateTime.now().isBefore(expiration)
    }

    //endregion



    suspend fun isRefreshTokenActive(churchAccountId: ChurchAccountId): Boolean {
        // Checks the inactivity window, which validateAndStoreUserToken pushes forward on every
        // successful store, refreshes included. A missing value reads as inactive.
        val inactiveExpiration = oauthPrefs.getRefreshTokenInactiveExpirationFlow(churchAccountId).first()?.value
        return if (inactiveExpiration != null) {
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
        // Reports signed in only when a non-blank client token is stored and its expiration has
        // not passed; a blank token short-circuits before the expiration is read.
        val token = oauthPrefs.clientTokenFlow.first()?.value
        return when {
            token.isNullOrBlank() -> false
            else -> isClientTokenValid()
        }
    }

    suspend fun isSignInSessionExpired(): Boolean {
        // With no current account there is no session to keep alive, so the session counts as
        // expired.
        val churchAccountId = oauthPrefs.currentChurchAccountIdFlow.first()
        return if (churchAccountId != null) {
            isSignInSessionExpired(churchAccountId)
        } else {
            true
        }
    }

    suspend fun isSignInSessionExpired(churchAccountId: ChurchAccountId): Boolean {
        // Only the refresh token's presence and its lifetime expiration decide this; the
        // inactivity window checked by isRefreshTokenActive plays no part.
        val refreshToken = oauthPrefs.getRefreshTokenFlow(churchAccountId).first()?.value
        return when {
            refreshToken.isNullOrBlank() -> true
            else -> !isRefreshTokenValid(churchAccountId)
        }
    }

    /**
     * First stage of user sign-in. It returns NO_CREDENTIALS or NO_INTERNET without any request,
     * INVALID_CREDENTIALS on 401, AUTH_SERVICE_RETRY on 429, OK with the decoded authn response on
     * success, and AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST for other status codes and any thrown
     * exception. The blocking call runs on Dispatchers.IO.
     */
    internal suspend fun signIn(username: String, password: Password = Password("")): OktaSignInResult = withContext(Dispatchers.IO) {
        // Reset before any check, so an early return or a failure leaves no username from an
        // earlier attempt.
        lastSigninUsername = null
        when {
            // The blank-username check comes before the connectivity check, so an empty form
            // reports NO_CREDENTIALS even when offline.
            username.isBlank() -> OktaSignInResult(NO_CREDENTIALS)
            !networkUtil.isConnected() -> OktaSignInResult(NO_INTERNET)
            else -> {
                // The credentials are serialized as an OktaPrimaryAuthDto and posted as JSON;
                // FORCE_NETWORK keeps the call from being answered by a cached response.
                val json = AccountJson.json.encodeToString(OktaPrimaryAuthDto.serializer(), OktaPrimaryAuthDto(username, password.value))
                val request = Request.Builder().cacheControl(CacheControl.FORCE_NETWORK)
                    .url("${oauthConfiguration.baseUri}/api/v1/authn").addHeader("Accept-Charset", CHARSET)
                    .addHeader("User-Agent", oauthConfiguration.userAgent).post(json.toRequestBody(MEDIA_TYPE_JSON)).build()
                val httpClient = createHttpClientBuilder().build()
                try {
                    httpClient.newCall(request).execute().use { response ->
                        if (response.isSuccessful) {
                            // A success with no body yields UNKNOWN_FAILURE instead of the generic
                            // unavailable result.
                            val responseBody = response.body?.string()
                            if (responseBody != null) {
                                val authnResponse = AccountJson.json.decodeFromString(OktaAuthNResponseDto.serializer(), responseBody)
                                // Set only after decoding succeeds; a decode exception jumps to
                                // the catch below and leaves it null.
                                lastSigninUsername = username
                                return@withContext OktaSignInResult(OK, authnResponse)
                            } else {
                                return@withContext OktaSignInResult(UNKNOWN_FAILURE)
                            }
                        } else {
                            // Codes other than 401 and 429 are only logged here; control leaves
                            // the use block and reaches the generic failure result below.
                            when {
                                response.code == 401 -> return@withContext OktaSignInResult(INVALID_CREDENTIALS)
                                response.code == 429 -> return@withContext OktaSignInResult(AUTH_SERVICE_RETRY)
                                else -> {
                                    Logger.e { "Failed to OKTA AuthN signIn. Code ${response.code}: ${response.message}" }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Catches network errors and JSON decoding failures alike; both end in the
                    // same generic failure result.
                    Logger.e(e) { "Failed to OKTA AuthN signIn" }
                }
                // Reached only when no branch above returned, that is for unhandled status codes
                // and caught exceptions.
                OktaSignInResult(AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST)
            }
        }
    }

    internal suspend fun sendFactorChallenge(factorId: String, stateToken: String): OktaSignInResult {
        return sendOrVerifyFactor(factorId, stateToken)
    }

    /**
     * Passing a passCode makes sendOrVerifyFactor include it in the body, which turns the request
     * from a challenge into a verification.
     */
    internal suspend fun verifyFactor(factorId: String, stateToken: String, passCode: String): OktaSignInResult {
        return sendOrVerifyFactor(factorId, stateToken, passCode)
    }

    // Without a pass code the factor challenge is sent, with one the factor is verified
    private suspend fun sendOrVerifyFactor(
        factorId: String,
        stateToken: String,
        passCode: String? = null,
    ): OktaSignInResult = withContext(Dispatchers.IO) {
        // The passCode key is added only when a code was given; the state token from the previous
        // authn response is always included.
        val json = buildJsonObject {
            put("stateToken", stateToken)
            passCode?.let { put("passCode", it) }
        }.toString()
        // factorId is placed in the path as given, under the factors endpoint with a verify
        // suffix.
        val request = Request.Builder().cacheControl(CacheControl.FORCE_NETWORK)
            .url("${oauthConfiguration.baseUri}/api/v1/authn/factors/$factorId/verify").addHeader("Accept-Charset", CHARSET)
            .addHeader("User-Agent", oauthConfiguration.userAgent).post(json.toRequestBody(MEDIA_TYPE_JSON)).build()
        try {
            // The body is read before the status is checked, so a failed response's body is
            // consumed and then ignored.
            createHttpClientBuilder().build().newCall(request).execute().use { response ->
                val responseBody = response.body?.string()
                if (response.isSuccessful && responseBody != null) {
                    return@withContext OktaSignInResult(OK, AccountJson.json.decodeFromString(OktaAuthNResponseDto.serializer(), responseBody))
                }
                Logger.e { "Failed to OKTA AuthN factor. Code ${response.code}: ${response.message}" }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to OKTA AuthN factor" }
        }
        // Reached after any non-success status, a success with no body, or a caught exception.
        OktaSignInResult(AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST)
    }

    /**
     * Asks the authn API to step the transaction back one state. Only success versus failure is
     * reported; the response body is not read.
     */
    internal suspend fun previous(stateToken: String): Boolean = withContext(Dispatchers.IO) {
        val json = buildJsonObject { put("stateToken", stateToken) }.toString()
        val request = Request.Builder().cacheControl(CacheControl.FORCE_NETWORK)
            .url("${oauthConfiguration.baseUri}/api/v1/authn/previous").addHeader("Accept-Charset", CHARSET)
            .addHeader("User-Agent", oauthConfiguration.userAgent).post(json.toRequestBody(MEDIA_TYPE_JSON)).build()
        try {
            // The boolean from isSuccessful becomes the result of the try expression and, through
            // it, of withContext.
            createHttpClientBuilder().build().newCall(request).execute().use { response -> response.isSuccessful }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to OKTA AuthN previous" }
            false
        }
    }

    /**
     * Second stage of user sign-in. A false return covers stale well-knowns, a failed authorize
     * request and a failed token request. A missing code or a mismatched state throws
     * IllegalStateException to the caller instead, because these checks sit outside any try.
     */
    internal suspend fun signInSessionToken(username: Username, sessionToken: OktaSessionToken): Boolean {
        // The authorize and token URLs both come from wellKnowns, so nothing is sent unless
        // updateIfNeeded reports them current.
        if (wellKnowns.updateIfNeeded(oauthConfiguration) != OauthWellKnowns.ConfigUpdateStatus.UP_TO_DATE) {
            Logger.e(CrashLogException()) { "Cannot signInSessionToken because wellKnows is not up-to-date" }
            return false
        }

        // A fresh random state per attempt lets the redirect be matched to this request.
        val state = OktaStateToken(UUID.randomUUID().toString())
        val authorizeResponseData = requestAuthorization(sessionToken, state.value)
        if (authorizeResponseData == null) {
            Logger.e(CrashLogException()) { "Failed to requestAuthorization... authorizeResponseData == null" }
            return false
        }
        // requestAuthorization can return data whose code is null, for example when the redirect
        // carries no code parameter; that case ends here with an exception.
        val authorizationCode = authorizeResponseData.code
            ?: throw IllegalStateException("auth response code cannot be null")
        if (authorizeResponseData.state != state) {
            throw IllegalStateException("auth response state does not match")
        }

        // The authorization code is exchanged at the token URL using the same redirect_uri that
        // was sent to the authorize endpoint.
        val tokenResponseDto = requestToken(authorizationCode)
        if (tokenResponseDto == null) {
            Logger.e(CrashLogException()) { "Failed to requestToken... tokenResponseDto == null" }
            return false
        }

        // newSignIn is true, so this store also sets the refresh lifetime and makes the account
        // current.
        val churchAccountId = validateAndStoreUserToken(username, tokenResponseDto, true).churchAccountId
        val refreshToken = oauthPrefs.getRefreshTokenFlow(churchAccountId).first()
        // Success means a non-blank refresh token is now stored for the account id decoded from
        // the token.
        return !refreshToken?.value.isNullOrBlank()
    }

    suspend fun refresh(): Boolean {
        val churchAccountId = oauthPrefs.currentChurchAccountIdFlow.first() ?: return false
        return refresh(churchAccountId)
    }

    /**
     * Refreshes one account's user token. Signed-out and expired states return false with a logged
     * crash exception; any other state goes on to the network exchange. A missing stored username
     * after a successful exchange throws instead of returning.
     */
    suspend fun refresh(churchAccountId: ChurchAccountId): Boolean {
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

        // refreshToken returns null for stale well-knowns, non-success responses and caught
        // exceptions, all reported here as false.
        val tokenResponseDto = refreshToken(churchAccountId) ?: return false

        // The username is carried into the new user info, so it must already exist from the first
        // sign-in.
        val username = getUsername(churchAccountId) ?: throw IllegalStateException("Cannot refresh because username does not exist for churchAccountId")

        // newSignIn is false: the refresh token's lifetime expiration and the current account stay
        // as they were.
        return validateAndStoreUserToken(username, tokenResponseDto, false).success
    }

    suspend fun expireAccessToken() {
        val churchAccountId = oauthPrefs.currentChurchAccountIdFlow.first() ?: return
        expireAccessToken(churchAccountId)
    }

    /**
     * Because validity checks use isBefore, any check after this write reports the access token
     * invalid; when requireIdToken is off, the next getUserToken call refreshes it.
     */
    suspend fun expireAccessToken(churchAccountId: ChurchAccountId) {
        // Sets the access token expiration to the current moment.
        val expiredValue = OffsetDateTime.now()
        oauthPrefs.setAccessTokenExpiration(churchAccountId, AccessTokenExpiration(expiredValue))
    }

    suspend fun expireRefreshActiveToken() {
        val churchAccountId = oauthPrefs.currentChurchAccountIdFlow.first() ?: return
        expireRefreshActiveToken(churchAccountId)
    }

    /**
     * After this, isRefreshTokenActive returns false for the account; the refresh token and its
     * lifetime expiration are not touched.
     */
    suspend fun expireRefreshActiveToken(churchAccountId: ChurchAccountId) {
        val expiredValue = OffsetDateTime.now()
        oauthPrefs.setRefreshTokenInactiveExpiration(churchAccountId, RefreshTokenInactiveExpiration(expiredValue))
    }

    suspend fun expireRefreshLifetimeToken() {
        oauthPrefs.currentChurchAccountIdFlow.first()?.also { id ->
            expireRefreshLifetimeToken(id)
        }
    }

    /**
     * After this, isRefreshTokenValid returns false and isSignInSessionExpired returns true for
     * the account.
     */
    suspend fun expireRefreshLifetimeToken(churchAccountId: ChurchAccountId) {
        oauthPrefs.setRefreshTokenExpiration(churchAccountId, RefreshTokenExpiration(OffsetDateTime.now()))
    }

    /**
     * Marks the cached configuration expired through OauthWellKnowns; the sign-in, application and
     * refresh paths call updateIfNeeded before using the cached URLs.
     */
    fun expireWellKnowns() {
        wellKnowns.forceExpire()
    }

    // Obtains an application (client credentials) token and stores it
    suspend fun signInApplication(): Boolean = withContext(Dispatchers.IO) {
        // The token URL comes from wellKnowns, so the call is not made unless they report
        // UP_TO_DATE.
        if (wellKnowns.updateIfNeeded(oauthConfiguration) != OauthWellKnowns.ConfigUpdateStatus.UP_TO_DATE) {
            Logger.e(throwable = CrashLogException(), message = { "Cannot signInApplication because wellKnows is not up-to-date" })
            return@withContext false
        }

        // This parse sits outside the try, so an unparsable token URL throws IllegalStateException
        // to the caller instead of returning false.
        val url = wellKnowns.tokenUrl.toHttpUrlOrNull() ?: error("tokenUrl from oauthConfiguration cannot be null")

        val charset = LdsStandardCharset.UTF_8.name()
        // Client-credentials grant: the app authenticates with its own client id and secret and
        // asks for the client_token scope, with no user involved.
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

                // A missing body makes checkNotNull throw; the catch below turns that, and any
                // decoding failure, into false.
                val tokenResponse = checkNotNull(response.body?.let { body ->
                    AccountJson.json.decodeFromString(TokenResponseDto.serializer(), body.string())
                })
                // validateAndStoreAppToken throws on a bad token response; being inside the try,
                // those exceptions also end in false.
                return@withContext validateAndStoreAppToken(tokenResponseDto = tokenResponse)
            }
        } catch (e: Exception) {
            Logger.e(
                throwable = e,
                message = { "Failed to refresh access code" }
            )
        }

        // Reached after a caught exception; non-success responses have already returned false
        // above.
        false
    }

    suspend fun getClientToken(): ClientToken? = oauthPrefs.clientTokenFlow.first()

    /**
     * Null when no account is current; otherwise it follows the per-account path, which may
     * refresh.
     */
    suspend fun getUserToken(): UserToken? {
        val churchAccountId = oauthPrefs.currentChurchAccountIdFlow.first() ?: return null
        return getUserToken(churchAccountId)
    }

    suspend fun getUserToken(churchAccountId: ChurchAccountId): UserToken? {
        val token = getUserTokenAccessOrIdToken(churchAccountId)
        // Which token's expiration is checked follows requireIdToken, matching the token returned
        // by getUserTokenAccessOrIdToken.
        val tokenValid = if (oauthConfiguration.requireIdToken) isIdTokenValid(churchAccountId) else isAccessTokenValid(churchAccountId)
        // A blank value counts as missing, so an empty or expired stored token triggers a refresh
        // rather than being returned.
        if (!token?.value.isNullOrBlank() && tokenValid) {
            return token
        }
        // A failed refresh yields null, but refresh can also throw, for example when no username
        // is stored for the account.
        if (!refresh(churchAccountId)) {
            return null
        }
        // Read again because refresh has just overwritten the stored token.
        return getUserTokenAccessOrIdToken(churchAccountId)
    }

    private suspend fun getUserTokenAccessOrIdToken(churchAccountId: ChurchAccountId): UserToken? {
        // requireIdToken picks the ID token; otherwise the access token is the user token.
        // validateAndStoreUserToken writes only the token chosen by this same flag.
        return if (oauthConfiguration.requireIdToken) {
            oauthPrefs.getIdTokenFlow(churchAccountId).first()
        } else {
            oauthPrefs.getAccessTokenFlow(churchAccountId).first()
        }
    }

    suspend fun getCurrentChurchAccountId(): ChurchAccountId? {
        return oauthPrefs.currentChurchAccountIdFlow.first()
    }

    /**
     * Each no-argument getter below reads the current account once and returns null when none is
     * set; each overload taking an id reads that account's stored value directly.
     */
    suspend fun getUserDisplayName(): AccountDisplayName? {
        return oauthPrefs.currentChurchAccountIdFlow.first()?.let {
            oauthPrefs.getDisplayNameFlow(churchAccountId = it).first()
        }
    }

    suspend fun getUserDisplayName(churchAccountId: ChurchAccountId): AccountDisplayName? {
        return oauthPrefs.getDisplayNameFlow(churchAccountId = churchAccountId).first()
    }

    suspend fun getUserEmail(): AccountUserEmail? {
        return oauthPrefs.currentChurchAccountIdFlow.first()?.let {
            oauthPrefs.getUserEmailFlow(churchAccountId = it).first()
        }
    }

    suspend fun getUserEmail(churchAccountId: ChurchAccountId): AccountUserEmail? {
        return oauthPrefs.getUserEmailFlow(churchAccountId = churchAccountId).first()
    }

    suspend fun getChurchCmisId(): ChurchCmisId? {
        return oauthPrefs.currentChurchAccountIdFlow.first()?.let {
            oauthPrefs.getChurchCmisIdFlow(churchAccountId = it).first()
        }
    }

    suspend fun getChurchCmisId(churchAccountId: ChurchAccountId): ChurchCmisId? {
        return oauthPrefs.getChurchCmisIdFlow(churchAccountId = churchAccountId).first()
    }

    suspend fun getChurchCmisUuid(): ChurchCmisUuid? {
        return oauthPrefs.currentChurchAccountIdFlow.first()?.let {
            oauthPrefs.getChurchCmisCmisUuidFlow(churchAccountId = it).first()
        }
    }
    suspend fun getChurchCmisUuid(churchAccountId: ChurchAccountId): ChurchCmisUuid? {
        return oauthPrefs.getChurchCmisCmisUuidFlow(churchAccountId).first()
    }

    // Redirects are not followed so the code and state can be read from the Location header
    private suspend fun requestAuthorization(
        sessionToken: OktaSessionToken,
        state: String,
    ): AuthorizeResponseData? {
        // Builds the authorize URL, sends one GET without following redirects and extracts code
        // and state from the Location header. A blank or unparsable authorization URL throws
        // before the try; request, status and header failures are logged and return null.
        return withContext(Dispatchers.IO) {
            val url: HttpUrl =
                ("${wellKnowns.authorizationUrl}".takeIf { it.isNotBlank() }
                    ?: error("authorizationUrl cannot be blank"))
                    .toHttpUrlOrNull()
                    ?.newBuilder()
                    ?.apply {
                        // Encoded variants add values as given, without OkHttp percent-escaping
                        // them, so each value has to be valid in a query string already.
                        addEncodedQueryParameter("client_id", oauthConfiguration.clientId)
                        addEncodedQueryParameter("response_type", oauthConfiguration.responseType)
                        addEncodedQueryParameter("scope", oauthConfiguration.scope)
                        addEncodedQueryParameter("redirect_uri", oauthConfiguration.redirectUri)
                        addEncodedQueryParameter("state", state)
                        addEncodedQueryParameter("sessionToken", sessionToken.value)
                    }
                    ?.build()
                    ?: error("Could not parse authorization url ${wellKnowns.authorizationUrl}")

            // No body is attached, so OkHttp sends this as a GET; FORCE_NETWORK prevents a cached
            // answer.
            val request = Request.Builder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .url(url.toString())
                .addHeader("Accept-Charset", CHARSET)
                .addHeader("User-Agent", oauthConfiguration.userAgent)
                .build()

            // Redirects are disabled only for this client; the builder is shared with the other
            // calls, which keep the default.
            val okhttpClient = createHttpClientBuilder()
                .followRedirects(false)
                .build()

            try {
                okhttpClient.newCall(request).execute().use { response ->
                    if (response.isSuccessful || response.code == 302) {
                        // A missing or unparsable Location value makes error throw inside the try,
                        // so it is caught below and the result is null.
                        val redirectUrl = response.header("location")
                        val redirectUrlHttp = redirectUrl?.toHttpUrlOrNull()
                            ?: error("invalid responseAuthorizationUrl value [$redirectUrl]")
                        // code and state are looked up independently and either may be null;
                        // signInSessionToken decides what to do with each.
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

    /**
     * Exchanges an authorization code for tokens. The token URL is parsed before the try, so a bad
     * URL throws; a non-success status, a missing body or a decoding failure yields null.
     */
    private suspend fun requestToken(authorizationCode: OktaCode): TokenResponseDto? {
        return withContext(Dispatchers.IO) {
            val requestUrl = (wellKnowns.tokenUrl.toHttpUrlOrNull()
                ?: error("tokenUrl from oauthConfiguration cannot be null"))
            val charset = LdsStandardCharset.UTF_8.name()
            // Authorization-code grant; redirect_uri repeats the value sent to the authorize
            // endpoint.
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
                        // error inside the try is caught below, so a success without a body also
                        // returns null.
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

    /**
     * Refresh-token grant for one account; it returns the decoded response or null after checking
     * that well-knowns are current.
     */
    private suspend fun refreshToken(churchAccountId: ChurchAccountId): TokenResponseDto? {
        return withContext(Dispatchers.IO) {
            val wellKnownsResult = wellKnowns.updateIfNeeded(oauthConfiguration)
            if (wellKnownsResult != OauthWellKnowns.ConfigUpdateStatus.UP_TO_DATE) {
                Logger.e(CrashLogException()) { "Cannot refreshToken because wellKnows is not up-to-date" }
                return@withContext null
            }

            val requestUrl = (wellKnowns.tokenUrl.toHttpUrlOrNull()
                ?: error("tokenUrl from oauthConfiguration cannot be null"))
            val charset = LdsStandardCharset.UTF_8.name()
            // Read once from prefs; a missing refresh token throws outside the try and reaches
            // refresh's caller as an exception.
            val refreshToken = (oauthPrefs.getRefreshTokenFlow(churchAccountId).first()?.value
                ?: error("refreshToken from oauthprefs cannot be null"))

            // Unlike the authorization-code request, this form re-sends the configured scope with
            // the refresh token.
            val formBody = FormBody.Builder()
                .add("client_id", oauthConfiguration.clientId)
                .add("client_secret", oauthConfiguration.clientSecret)
                .add("grant_type", "refresh_token")
                .add("refresh_token", refreshToken)
                .add("scope", oauthConfiguration.scope)
                .build()

            // Only this token request also sends an Accept header for JSON.
            val request = Request.Builder()
                .url(requestUrl)
                .addHeader("Accept", "application/json;charset=$charset")
                .addHeader("Accept-Charset", charset)
                .addHeader("Content-Type", "application/x-www-form-urlencoded;charset=$charset")
                .post(formBody)
                .build()

            val okhttpClient = createHttpClientBuilder().build()

            try {
                // Non-success status, missing body and decoding failure all end in null; a missing
                // body does so through error caught below.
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


    /**
     * Checks a user token response and writes it under the account id decoded from the token.
     * Missing fields or a non-blank error field throw, so nothing is written for such a response.
     * Only a new sign-in sets the refresh lifetime and makes the account current.
     */
    private suspend fun validateAndStoreUserToken(
        username: Username?,
        tokenResponseDto: TokenResponseDto,
        newSignIn: Boolean,
    ): ValidateAndStoreUserTokenResult {

        with((tokenResponseDto)) {
            // expiresIn and the refresh token are read before the error field is examined, so a
            // response lacking either fails with its missing-field message even when error is set.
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
                // When the ID token is required, that token is both stored and decoded for user
                // info; the access token in the same response is not stored on this path.
                oauthConfiguration.requireIdToken -> {
                    val idToken: IdToken = idToken
                        ?.let { IdToken(it) }
                        ?: error("ERROR: Missing ID token")

                    // The account id comes from the token payload, so the writes inside apply,
                    // where this is that id, are keyed by it.
                    saveUserInfoFromToken(username, idToken).apply {
                        oauthPrefs.setIdToken(churchAccountId = this, value = idToken)
                        // With expiresIn 3600 the expiration is now plus 3300 seconds; with
                        // expiresIn 200 it is 100 seconds in the past, so the token reads invalid
                        // as soon as it is stored.
                        oauthPrefs.setIdTokenExpiration(
                            churchAccountId = this,
                            value = IdTokenExpiration(
                                OffsetDateTime.now().plusSeconds(
                                    expiresIn - 300
                                )
                            ),
                        )
                    }
                }

                else -> {
                    // When no ID token is required, the access token is stored and decoded
                    // instead, with the same 300-second reduction.
                    val accessToken: AccessToken = accessToken
                        ?.let { AccessToken(it) }
                        ?: error("ERROR: Missing Access token")

                    saveUserInfoFromToken(username, accessToken).apply {
                        oauthPrefs.setAccessToken(churchAccountId = this, value = accessToken)
                        oauthPrefs.setAccessTokenExpiration(
                            churchAccountId = this,
                            value = AccessTokenExpiration(
                                OffsetDateTime.now().plusSeconds(
                                    expiresIn - 300
                                )
                            ),
                        )
                    }
                }
            }

            // Each successful store replaces the refresh token with the one just received.
            oauthPrefs.setRefreshToken(
                churchAccountId = churchAccountId,
                value = refreshToken,
            )
            // The inactivity window restarts from now on every store, so regular refreshes keep
            // isRefreshTokenActive true.
            oauthPrefs.setRefreshTokenInactiveExpiration(
                churchAccountId = churchAccountId,
                value = RefreshTokenInactiveExpiration(
                    OffsetDateTime.now()
                        .plusSeconds(oauthConfiguration.refreshTokenInactiveExpirationSeconds)
                ),
            )

            // A refresh passes false here, so the lifetime keeps counting from the original
            // sign-in and the current account does not change.
            if (newSignIn) {
                oauthPrefs.setRefreshTokenExpiration(
                    churchAccountId = churchAccountId,
                    value = RefreshTokenExpiration(
                        OffsetDateTime.now()
                            .plusSeconds(oauthConfiguration.refreshTokenExpirationSeconds)
                    ),
                )
                // The account is added to the known list before it is made current.
                oauthPrefs.addChurchAccountId(churchAccountId = churchAccountId)
                oauthPrefs.setCurrentChurchAccountId(churchAccountId = churchAccountId)
            }

            // The refresh token was already required above, so success depends only on its value
            // being non-blank.
            return ValidateAndStoreUserTokenResult(
                success = refreshToken.value.isNotBlank(),
                churchAccountId = churchAccountId,
            )
        }
    }

    /**
     * Checks a client-credentials response and stores the client token and its expiration. Any
     * failed check throws; true is the only value returned.
     */
    private suspend fun validateAndStoreAppToken(
        tokenResponseDto: TokenResponseDto,
    ): Boolean {
        with((tokenResponseDto)) {
            val error: String? = error

            // A non-blank error field throws IllegalArgumentException with the error and its
            // description.
            if (!error.isNullOrBlank()) {
                throw IllegalArgumentException("Error: $error: $errorDescription")
            }
            // require throws IllegalArgumentException here, whereas the check calls below throw
            // IllegalStateException.
            require(!accessToken.isNullOrBlank()) {
                "ERROR: Missing Access token"
            }

            val clientToken: ClientToken? = accessToken
                ?.let { ClientToken(it) }
            val expiresIn = expiresIn

            check(clientToken != null && clientToken.value.isNotBlank()) {
                "Error: Client token cannot be null"
            }
            // A zero or negative expiresIn is rejected; with expiresIn 200 it passes, but the
            // stored expiration lies 100 seconds in the past, so isClientTokenValid is false at
            // once.
            check(expiresIn != null && expiresIn > 0) {
                "Error: Client token Expires In cannot be null or 0"
            }

            oauthPrefs.setClientToken(value = clientToken)
            oauthPrefs.setClientTokenExpiration(
                value = ClientTokenExpiration(
                    OffsetDateTime.now().plusSeconds(
                        expiresIn - 300
                    )
                ),
            )

            return true
        }
    }

    /**
     * Decodes the middle part of the token as JSON user info, saves it and returns the church
     * account id it carries; a missing payload or account id throws IllegalStateException.
     */
    private suspend fun saveUserInfoFromToken(
        username: Username?,
        token: UserToken,
    ): ChurchAccountId {
        // Token format is HEADER.PAYLOAD.SIGNATURE
        val tokenParts = token.value.split(".")
        // For a token "a.b.c" the split gives three parts and "b" is decoded; a token without a
        // dot gives one part and a null payload.
        val idPayload = if (tokenParts.size > 1) {
            // The device SDK level from getBuildVersion is passed to the decoder.
            JwtUtil.decodeJson(encodedJson = tokenParts[1],
                sdkBuildVersion = getBuildVersion())
        } else null

        check(!idPayload.isNullOrBlank()) {
            "Failed to get user info from token"
        }

        // Inside apply, churchAccountId first refers to the decoded field; the checked value then
        // shadows it for the rest of the block.
        AccountJson.json.decodeFromString(UserInfoDto.serializer(), idPayload).apply {
            val churchAccountId = checkNotNull(churchAccountId?.let { ChurchAccountId(it) }) {
                "churchAccountId cannot be null"
            }

            // Saving happens before returning the id, so the caller's per-id writes land on an
            // account whose user info is already stored.
            updateUserInfo(
                churchAccountId = churchAccountId,
                username = username,
                userInfoDto = this
            )

            return churchAccountId
        }
    }
    suspend fun signOut() {
        oauthPrefs.currentChurchAccountIdFlow.first()?.let {
            signOut(it)
        }
    }

    /**
     * Logs the request and clears the account's stored user data through OauthPrefs; no request is
     * sent to the server.
     */
    suspend fun signOut(churchAccountId: ChurchAccountId) {
        Logger.d { "oauth Sign out [$churchAccountId] requested" }

        oauthPrefs.clearAllUserPrefs(churchAccountId)
    }

    private suspend fun updateUserInfo(
        churchAccountId: ChurchAccountId,
        username: Username?,
        userInfoDto: UserInfoDto,
    ) {
        // The DTO is rebuilt with the checked account id, and a missing display name or email is
        // stored as an empty string.
        oauthPrefs.setJwtUserInfo(churchAccountId, username?.value, UserInfoDto(
            churchAccountId.value,
            userInfoDto.churchCmisId,
            userInfoDto.churchCmisUuid,
            userInfoDto.displayName ?: "",
            userInfoDto.email ?: "",
        ))
    }

    /**
     * Returns a fixed message when no account is current instead of an empty report.
     */
    suspend fun getUserInfo(): String {
        return oauthPrefs.currentChurchAccountIdFlow.first()?.let {
            getUserInfo(it)
        } ?: "No users signed in"
    }

    /**
     * Each field is read separately from prefs; a missing value prints as null in the report,
     * which ends with the token status block from getTokenExpireInfo.
     */
    suspend fun getUserInfo(churchAccountId: ChurchAccountId): String {
        val username = getUsername(churchAccountId)?.value
        val displayName = getUserDisplayName(churchAccountId)?.value
        val cmisId = getChurchCmisId(churchAccountId)?.value
        val cmisUuid = getChurchCmisUuid(churchAccountId)?.value
        val email = getUserEmail(churchAccountId)?.value
        return """
            Church AccountId: ${churchAccountId.value}
            Username: $username
            Display Name: $displayName
            Cmis Id: $cmisId
            Cmis Uuid: $cmisUuid
            Email Address: $email
        """.trimIndent() + "\n\n" + getTokenExpireInfo(churchAccountId)
    }

    /**
     * Empty when no account is current, unlike getUserInfo.
     */
    suspend fun getTokenExpireInfo(): String = oauthPrefs.currentChurchAccountIdFlow.first()?.let {
        getTokenExpireInfo(it)
    } ?: ""

    /**
     * Code and state parsed from the authorize redirect; either is null when absent from it.
     */
    data class AuthorizeResponseData(
        val code: OktaCode? = null,
        val state: OktaStateToken? = null,
    )

    // Builds a multi-line report of the current sign-in and token validity state
    suspend fun getTokenExpireInfo(churchAccountId: ChurchAccountId): String {
        /**
         * Both the deprecated signed-in flag and the newer sign-in state are reported, so they can
         * be compared side by side.
         */
        val isSignedInResult: Boolean = isSignedIn(churchAccountId)
        val signInState = oauthPrefs.getSignInState(churchAccountId)
        val accessTokenValidResult: Boolean = isAccessTokenValid(churchAccountId)
        val idTokenValidResult: Boolean = isIdTokenValid(churchAccountId)
        /**
         * The client token status is app-wide and appears in every account's report.
         */
        val clientTokenValidResult: Boolean = isClientTokenValid()
        val refreshTokenActiveResult: Boolean = isRefreshTokenActive(churchAccountId)
        val refreshLifetimeValidResult: Boolean = isRefreshTokenValid(churchAccountId)
        val isSignInSessionExpiredResult: Boolean = isSignInSessionExpired(churchAccountId)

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

    /**
     * Delegates to OauthPrefs to write its stored data to the log.
     */
    suspend fun logcatInfo() {
        oauthPrefs.logData()
    }

    /**
     * A new builder on each call, so every request path gets its own client; it returns the
     * builder so requestAuthorization can turn off redirects before building. Connect, read and
     * write each time out after three minutes.
     */
    internal fun createHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(3, TimeUnit.MINUTES)
        .readTimeout(3, TimeUnit.MINUTES)
        .writeTimeout(3, TimeUnit.MINUTES)
        .apply {
            // Every client gets the same interceptor instance supplied through the constructor.
            addInterceptor(loggingInterceptor)
        }

    /**
     * Passed to JwtUtil.decodeJson when decoding token payloads.
     */
    internal fun getBuildVersion(): Int = Build.VERSION.SDK_INT

    /**
     * Carries both whether a non-blank refresh token was stored and which account id the token
     * resolved to, which signInSessionToken uses to read the stored refresh token.
     */
    private data class ValidateAndStoreUserTokenResult(
        val success: Boolean,
        val churchAccountId: ChurchAccountId,
    )
}

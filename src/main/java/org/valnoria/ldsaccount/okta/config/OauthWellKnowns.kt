/*
 * Caches an OAuth provider's discovery endpoints in private SharedPreferences and refreshes them
 * from the network when they are stale or incomplete. Callers use updateIfNeeded, which checks
 * isValid against the stored timestamp and fields, and only when that fails runs
 * updateConfiguration on the IO dispatcher. That path fetches the discovery URI through
 * executeWithRetry, decodes the JSON into OauthConfigDto and hands it to saveConfig, which writes
 * each field and then the timestamp. The public getters read preferences on every access, so a
 * save is visible to readers at once.
 */
package org.valnoria.ldsaccount.okta.config

import android.content.Context
import android.content.SharedPreferences
import co.touchlab.kermit.Logger
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.network.NetworkUtil

@Singleton
class OauthWellKnowns @Inject constructor(
    context: Context,
    private val networkUtil: NetworkUtil,
) {

    /**
     * Lazy, so the preferences file is opened on first use rather than at injection.
     */
    private val sharedPrefs: SharedPreferences by lazy { context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE) }

    /**
     * No backing field; an unset key reads as an empty string, which isValid treats as missing.
     */
    var issuer: String
        get() = getOauthSharePref(PREF_ISSUER, "")
        private set(value) = setOauthSharePref(PREF_ISSUER, value)
    var authorizationUrl: String
        get() = getOauthSharePref(PREF_AUTHORIZATION_URL, "")
        private set(value) = setOauthSharePref(PREF_AUTHORIZATION_URL, value)
    var userInfoUrl: String
        get() = getOauthSharePref(PREF_USER_INFO_URL, "")
        private set(value) = setOauthSharePref(PREF_USER_INFO_URL, value)
    var jwksUri: String
        get() = getOauthSharePref(PREF_JWKS_URI, "")
        private set(value) = setOauthSharePref(PREF_JWKS_URI, value)
    var registrationUrl: String
        get() = getOauthSharePref(PREF_REGISTRATION_URL, "")
        private set(value) = setOauthSharePref(PREF_REGISTRATION_URL, value)
    var tokenUrl: String
        get() = getOauthSharePref(PREF_TOKEN_URL, "")
        private set(value) = setOauthSharePref(PREF_TOKEN_URL, value)
    var endSessionUrl: String
        get() = getOauthSharePref(PREF_END_SESSION_URL, "")
        private set(value) = setOauthSharePref(PREF_END_SESSION_URL, value)
    /**
     * Stored as ISO local date-time text; when absent it reads as the 1970 sentinel, which is
     * always more than 24 hours old, so the cache counts as expired.
     */
    private var lastUpdated: LocalDateTime
        get() = getOauthSharePref(PREF_LAST_UPDATED, DAWN_OF_TIME.toString()).run {
            LocalDateTime.parse(this, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        }
        set(value) = setOauthSharePref(PREF_LAST_UPDATED, DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value))

    fun getOauthSharePref(key: String, defaultValue: String): String {
        // Falls back to the default if getString yields null.
        return sharedPrefs.getString(key, defaultValue) ?: defaultValue
    }

    fun setOauthSharePref(key: String, value: String) {
        val editor = sharedPrefs.edit()
        editor.putString(key, value)
        // apply writes to disk asynchronously, but the new value is readable from sharedPrefs
        // immediately.
        editor.apply()
    }

    /**
     * Clears every key, lastUpdated included, so the next isValid returns false; commit writes
     * synchronously, unlike setOauthSharePref.
     */
    fun resetOauthSharedPrefs() {
        sharedPrefs
            .edit()
            .clear()
            .commit()
    }

    suspend fun updateIfNeeded(oauthConfiguration: OauthConfiguration): ConfigUpdateStatus {
        return if (isValid())
            ConfigUpdateStatus.UP_TO_DATE
        else
            updateConfiguration(oauthConfiguration)
    }

    private suspend fun updateConfiguration(oauthConfiguration: OauthConfiguration): ConfigUpdateStatus = withContext(Dispatchers.IO) {
        // Offline returns failure without a request, leaving the cached values as they were.
        if (!networkUtil.isConnected()) {
            return@withContext ConfigUpdateStatus.FAILED_TO_UPDATE
        }

        val request =
            Request
                .Builder()
                .url(oauthConfiguration.discoveryUri)
                .build()
        val client = OkHttpClient.Builder().build()

        try {
            // Yields a successful response, the last unsuccessful one, or null if no attempt got a
            // response.
            val response = executeWithRetry(client.newCall(request)) { "Failed to update Okta well-knowns: request not successful" }
            if (response != null && response.isSuccessful) {
                try {
                    // A null body skips to the warning below; malformed JSON makes
                    // decodeFromString throw, which the inner catch turns into FAILED_TO_UPDATE.
                    response.body?.string()?.let { json ->
                        val oAuthConfigJson = AccountJson.json.decodeFromString<OauthConfigDto>(json)
                        oAuthConfigJson?.run {
                            saveConfig(this)
                            return@withContext ConfigUpdateStatus.UP_TO_DATE
                        }
                    }
                    Logger.w { "Failed to update Okta well-knowns" }
                    return@withContext ConfigUpdateStatus.FAILED_TO_UPDATE
                } catch (e: Exception) {
                    Logger.e(throwable = e) { "Failed to update Okta well-knowns: request failed" }
                    Logger.w { "Failed to update Okta well-knowns" }
                    return@withContext ConfigUpdateStatus.FAILED_TO_UPDATE
                }
            } else {
                // Reached for a final non-success status or a null response; in the null case code
                // and message print as null.
                Logger.e(throwable = CrashLogException()) {
                    "Failed to update Okta well-knowns: request not successful (" +
                            "${response?.code}) ${response?.message}"
                }
                return@withContext ConfigUpdateStatus.FAILED_TO_UPDATE
            }
        } catch (e: Exception) {
            Logger.e(throwable = e) { "Failed to update Okta well-knowns: request failed" }
            Logger.w { "Failed to update Okta well-knowns" }
            return@withContext ConfigUpdateStatus.FAILED_TO_UPDATE
        }
    }

    private fun isValid(): Boolean {
        // Example: last update at 10:00 yesterday, now 10:01 today, so 10:00 today is before now
        // and the cache is stale; at exactly 24 hours it is not before, so it still counts as
        // valid.
        if (lastUpdated.plus(VALID_TIME, VALID_UNIT).isBefore(LocalDateTime.now())) {
            return false
        }
        // All seven endpoints must be non-blank; any empty one forces a refresh even inside the
        // 24-hour window.
        return issuer.isNotBlank() &&
                authorizationUrl.isNotBlank() &&
                userInfoUrl.isNotBlank() &&
                jwksUri.isNotBlank() &&
                registrationUrl.isNotBlank() &&
                tokenUrl.isNotBlank() &&
                endSessionUrl.isNotBlank()
    }

    /**
     * Keeps the endpoint values but makes the next updateIfNeeded refetch.
     */
    internal fun forceExpire() {
        lastUpdated = DAWN_OF_TIME
    }

    private fun saveConfig(config: OauthConfigDto) {
        try {
            issuer = config.issuer
            authorizationUrl = config.authorizationUrl
            userInfoUrl = config.userInfoUrl
            jwksUri = config.jwksUri
            registrationUrl = config.registrationUrl
            tokenUrl = config.tokenUrl
            endSessionUrl = config.endSessionUrl
            // Written last so validity is extended only after every field is stored; if any write
            // throws, the catch clears all keys instead of keeping a partial set.
            lastUpdated = LocalDateTime.now()
        } catch (e: Exception) {
            Logger.e(throwable = e) { "Unable to save OAuth config" }
            resetOauthSharedPrefs()
        }
    }

    companion object {
        private const val PREF_NAME = "OauthWellKnowns"
        private const val PREF_ISSUER = "issuer"
        private const val PREF_AUTHORIZATION_URL = "authorizationUrl"
        private const val PREF_USER_INFO_URL = "userInfoUrl"
        private const val PREF_JWKS_URI = "jwksUri"
        private const val PREF_REGISTRATION_URL = "registrationUrl"
        private const val PREF_TOKEN_URL = "tokenUrl"
        /**
         * The key differs from the property name; renaming it would leave previously saved values
         * unread.
         */
        private const val PREF_END_SESSION_URL = "sessionUrl"
        private const val PREF_LAST_UPDATED = "lastUpdated"

        /**
         * Total attempts, not extra retries: the loop below runs i = 1 and 2.
         */
        private const val RETRY_COUNT = 2
        private const val RETRY_DELAY = 500L

        private const val VALID_TIME = 24L
        private val VALID_UNIT = ChronoUnit.HOURS

        private val DAWN_OF_TIME = LocalDateTime.of(1970, 1, 1, 0, 0)
    }

    enum class ConfigUpdateStatus {
        UP_TO_DATE,
        FAILED_TO_UPDATE,
    }

    /**
     * Mini retry logic
     */
    private suspend fun executeWithRetry(call: Call, errorMessage: () -> String): Response? = withContext(Dispatchers.IO) {
        var response: Response? = null
        // Range 1 until 3 gives two attempts; the delay also runs after the last failed attempt,
        // so a fully failing call waits 2 × 500 ms.
        for (i in 1 until RETRY_COUNT + 1) {
            Logger.i { "Execute attempt: $i" }
            try {
                // An OkHttp Call can be executed only once, so each attempt runs a fresh clone.
                val callClone = call.clone()
                response = callClone.execute()
                if (response.isSuccessful) {
                    return@withContext response
                } else {
                    Logger.w { "${errorMessage()} | ${response.code} : ${response.message}" }
                }
            } catch (e: Exception) {
                Logger.w(throwable = e) { errorMessage() }
            }

            delay(RETRY_DELAY)
        }
        // The most recent response received, even if an unsuccessful one was followed by a
        // throwing attempt; null only if no attempt produced a response.
        response
    }
}

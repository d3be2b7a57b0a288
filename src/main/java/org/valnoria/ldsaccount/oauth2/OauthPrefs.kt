/*
 * Stores OAuth session data in one SharedPreferences file and encrypts token and profile strings
 * through EncryptUtil before writing them. The access token can be read only while the stored
 * expiration lies in the future. The expiration is saved as an ISO local date-time string and
 * compared with LocalDateTime.now(). signOut wipes every key in the file at once.
 */
package org.valnoria.ldsaccount.oauth2

import android.annotation.SuppressLint
import android.content.SharedPreferences

import org.valnoria.ldsaccount.LDSAccountLogger
import org.valnoria.mobile.util.EncryptUtil
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class OauthPrefs(private val encryptUtil: EncryptUtil, private val sharedPrefs: SharedPreferences, private val log: LDSAccountLogger) {

    var state: String? = null
        private set
    var nonce: String? = null
        private set

    companion object {
        /**
         * This is the fallback expiration when none is stored or the stored one cannot be parsed.
         * Because it lies in the past, isAccessTokenValid returns false.
         */
        private val DAWN_OF_TIME = LocalDateTime.of(1970, 1, 1, 0, 0)

        private const val ACCESS_TOKEN_EXPIRATION = "ACCESS_TOKEN_EXPIRATION"
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"
        private const val NAME = "NAME"
        private const val ACCOUNT_ID = "ACCOUNT_ID"
    }

    private fun getAccessTokenExpiration(): LocalDateTime {
        return sharedPrefs.getString(ACCESS_TOKEN_EXPIRATION, null)
            ?.let {
                try {
                    LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                } catch (e: Exception) {
                    log.e(e, "Failed to parse access token expiration")
                    DAWN_OF_TIME
                }
            } ?: DAWN_OF_TIME
    }

    private fun setAccessTokenExpiration(time: LocalDateTime) {
        sharedPrefs.edit()
            .putString(ACCESS_TOKEN_EXPIRATION, DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(time))
            .apply()
    }

    fun getAccessToken(): String {
        val accessToken = if (isAccessTokenValid()) {
            // Decryption can yield null, which falls through to the empty string below. Callers
            // therefore get "" both for an expired token and for an unreadable one.
            encryptUtil.decrypt(sharedPrefs.getString(ACCESS_TOKEN, ""))
        } else {
            ""
        }
        return accessToken ?: ""
    }

    fun setAccessToken(value: String) {
        sharedPrefs.edit()
            .putString(ACCESS_TOKEN, encryptUtil.encrypt(value))
            .apply()
    }

    fun setRefreshToken(value: String) {
        sharedPrefs.edit()
            .putString(REFRESH_TOKEN, encryptUtil.encrypt(value))
            .apply()
    }

    fun setName(value: String) {
        sharedPrefs.edit()
            .putString(NAME, encryptUtil.encrypt(value))
            .apply()
    }

    fun setAccountId(value: String) {
        sharedPrefs.edit()
            .putString(ACCOUNT_ID, encryptUtil.encrypt(value))
            .apply()
    }

    @SuppressLint("ApplySharedPref")
    fun signOut() {
        // commit() writes synchronously instead of queuing like apply(), so the cleared state is
        // on disk before this returns.
        sharedPrefs.edit().clear().commit()
    }

    /**
     * l is a lifetime in seconds from now, shortened by 15 seconds so the token is treated as
     * expired slightly early. For l = 3600 the stored expiration is now plus 3585 seconds.
     */
    fun setAccessTokenExpiration(l: Long) {
        setAccessTokenExpiration(LocalDateTime.now().plusSeconds(l - 15)) // minus 15 sec
    }

    fun isAccessTokenValid(): Boolean {
        return LocalDateTime.now().isBefore(getAccessTokenExpiration())
    }
}

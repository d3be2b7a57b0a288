/*
 * Keeps the username and password in a private SharedPreferences file, passing each through
 * EncryptUtil on write and on read. saveCredentials writes both values together, hasCredentials
 * and the getters read them back, and reset wipes the whole file.
 */
package org.valnoria.ldsaccount

import android.app.Application
import android.content.Context
import android.text.TextUtils

import org.valnoria.mobile.util.EncryptUtil

class LDSAccountPrefs(application: Application, private val encryptUtil: EncryptUtil) : CredentialsManager {

    private val preferences = application.getSharedPreferences("ldsa", Context.MODE_PRIVATE)

    /**
     * Clears every entry in the file, not just the two credential keys; apply writes
     * asynchronously.
     */
    override fun reset() {
        preferences.edit().let {
            it.clear()
            it.apply()
        }
    }

    override fun hasCredentials(): Boolean = run {
        // Requires the username key to exist and the stored password to decrypt to non-empty text;
        // the username value itself is neither decrypted nor checked.
        val hasPassword = if (preferences.contains(PREF_PASSWORD)) !TextUtils.isEmpty(encryptUtil.decrypt(preferences.getString(PREF_PASSWORD, ""))) else false
        preferences.contains(PREF_USERNAME) && hasPassword
    }

    fun saveCredentials(username: String, password: String) {
        preferences.edit().apply {
            putString(PREF_USERNAME, encryptUtil.encrypt(username))
            putString(PREF_PASSWORD, encryptUtil.encrypt(password))
            apply()
        }
    }

    override fun getUsername(): String = run {
        val preferenceValue = preferences.getString(PREF_USERNAME, "")
        // A missing or blank entry gives an empty string without calling decrypt, and a null from
        // decrypt also gives an empty string.
        if (preferenceValue.isNullOrBlank()) {
            ""
        } else {
            encryptUtil.decrypt(preferenceValue) ?: ""
        }
    }

    override fun getPassword(): String = run {
        // Unlike getUsername, this passes the stored value to decrypt with no blank check; a null
        // result becomes an empty string.
        val preferenceValue = preferences.getString(PREF_PASSWORD, "")
        encryptUtil.decrypt(preferenceValue) ?: ""
    }

    companion object {
        private const val PREF_USERNAME = "data1"
        private const val PREF_PASSWORD = "data2"
    }

}

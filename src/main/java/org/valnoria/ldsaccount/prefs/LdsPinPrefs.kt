/*
 * Wraps a private preferences file holding the encrypted PIN, a fingerprint-required flag and a
 * count of remaining PIN grace attempts. Each write goes through the androidx edit extension,
 * which applies changes asynchronously by default.
 */
package org.valnoria.ldsaccount.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

import org.valnoria.mobile.util.EncryptUtil

/**
 * PIN storage in its own "org.valnoria.pin" preferences file. The PIN is encrypted, and the presence of
 * the "pin" key is the only test for whether a PIN exists.
 */
class LdsPinPrefs(application: Application, private val encryptUtil: EncryptUtil) {

    companion object {}

    private val preferences: SharedPreferences =
        application.getSharedPreferences("org.valnoria.pin", Context.MODE_PRIVATE)

    /**
     * Clears every key here, including the fingerprint flag and attempt count, which then fall
     * back to their defaults (false and 5).
     */
    fun reset() {
        preferences.edit {
            clear()
        }
    }

    fun userHasPinSetup(): Boolean {
        return preferences.contains("pin")
    }

    fun savePin(pin: String) {
        // If encryption returns null, an empty string is stored. The key still exists, so
        // userHasPinSetup reports true.
        saveString("pin", encryptUtil.encrypt(pin) ?: "")
    }

    fun removePin() {
        remove("pin")
    }

    fun getPin(): String {
        // Returns "" when no PIN is stored or decryption yields null.
        return encryptUtil.decrypt(preferences.getString("pin", "")) ?: ""
    }

    fun getFingerprintRequired(): Boolean {
        return preferences.getBoolean("fingerprint_required", false)
    }

    fun setFingerprintRequired(fingerprintRequired: Boolean) {
        saveBoolean("fingerprint_required", fingerprintRequired)
    }

    fun getPinGraceAttemptsLeft(): Int {
        return preferences.getInt("pin_grace_attempts_remaining", 5)
    }

    fun resetPinGraceAttempts() {
        saveInt("pin_grace_attempts_remaining", 5)
    }

    fun decrementPinGraceAttempts() {
        // Reads the current count (5 when never set) and writes one less, so the first call stores
        // 4. The value is not bounded below here.
        saveInt("pin_grace_attempts_remaining", getPinGraceAttemptsLeft() - 1)
    }

    fun remove(key: String) {
        preferences.edit {
            remove(key)
        }
    }

    fun saveString(key: String, value: String) {
        preferences.edit {
            putString(key, value)
        }
    }

    fun saveInt(key: String, value: Int) {
        preferences.edit {
            putInt(key, value)
        }
    }

    fun saveBoolean(key: String, value: Boolean) {
        preferences.edit {
            putBoolean(key, value)
        }
    }
}

/*
 * Moves PIN data from SharedPreferences into DataStore Preferences as a migration step. Each old
 * value is read as a string, decrypted with EncryptUtil and written under the keys of a UserKeys
 * built with an empty user id. Nothing is added unless the PIN decrypts to a non-empty string;
 * then the old PIN is copied only when non-empty, and the unlock time, try count and fail count
 * only when non-zero.
 */
package org.valnoria.ldsaccount.prefs

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import org.valnoria.mobile.util.EncryptUtil

object PinSharedPreferencesMigration {

    private const val PREF_APP_PIN = "appPin"
    private const val PREF_OLD_PIN = "oldPin"
    private const val PREF_PIN_TRY_COUNT = "pinTryCount"
    private const val PREF_FAIL_COUNT = "failCount"
    private const val PREF_UNLOCK_TIME = "unlockTime"

    /**
     * Public set of the five old preference names this migration reads.
     */
    val KEYS = setOf(
        PREF_APP_PIN,
        PREF_OLD_PIN,
        PREF_PIN_TRY_COUNT,
        PREF_FAIL_COUNT,
        PREF_UNLOCK_TIME
    )

    fun migrateSharedPreferences(sharedPrefs: SharedPreferencesView, currentData: Preferences): Preferences {
        val encryptUtil = EncryptUtil()
        val mutablePrefs = currentData.toMutablePreferences()

        val userKeys = PinPrefsImpl.UserKeys("")

        val encryptedPill = sharedPrefs.getString(PREF_APP_PIN, null)
        val decryptedPin = encryptUtil.decrypt(encryptedPill)

        // Returns currentData's entries unchanged when the PIN decrypts to null or an empty
        // string.
        if (decryptedPin.isNullOrEmpty()) return mutablePrefs.toPreferences()

        mutablePrefs[userKeys.idKey] = userKeys.userId
        mutablePrefs[userKeys.pinKey] = decryptedPin


        val encryptedOldPill = sharedPrefs.getString(PREF_OLD_PIN, null)
        val decryptedOldPin = encryptUtil.decrypt(encryptedOldPill)
        if (decryptedOldPin.isNullOrEmpty().not()) mutablePrefs[userKeys.oldPinKey] = decryptedOldPin!!


        val encryptedUnlockTime = sharedPrefs.getString(PREF_UNLOCK_TIME, null)
        val decryptedUnlockTime = encryptUtil.decrypt(encryptedUnlockTime)
        // A missing or non-numeric value falls to 0L, which counts as no unlock time, e.g. "abc"
        // leaves the key unset.
        val unlockTime = decryptedUnlockTime?.toLongOrNull() ?: 0L
        if (unlockTime != 0L) mutablePrefs[userKeys.unlockTimeKey] = unlockTime


        val pinTryCount = sharedPrefs.getString(PREF_PIN_TRY_COUNT, null)
            .let { encryptUtil.decrypt(it)?.toIntOrNull() ?: 0 }
        // Zero, missing or unparsable counts are skipped rather than stored as 0; the fail count
        // below follows the same rule.
        if (pinTryCount != 0) mutablePrefs[userKeys.tryCountKey] = pinTryCount


        val failCount = sharedPrefs.getString(PREF_FAIL_COUNT, null)
            .let { encryptUtil.decrypt(it)?.toIntOrNull() ?: 0 }
        if (failCount != 0) mutablePrefs[userKeys.failCountKey] = failCount

        return mutablePrefs.toPreferences()
    }
}

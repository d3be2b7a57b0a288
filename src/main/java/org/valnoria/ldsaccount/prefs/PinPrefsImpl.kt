/*
 * Stores each user's PIN, previous PIN, unlock time and try and fail counters in one preferences
 * DataStore, with every value kept under keys suffixed by the user id. Reads turn the raw
 * preferences into a UserPinData through getUserPinData. Every write runs inside DataStore edit
 * and goes through updateUserPinData, which reads the current record, applies a transform and
 * writes the result back or deletes it. The two flows expose only part of the record and drop
 * repeated values.
 */
package org.valnoria.ldsaccount.prefs

import android.app.Application
import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import co.touchlab.kermit.Logger
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.valnoria.mobile.datastore.PreferenceMigrations

internal class PinPrefsImpl(
    private val application: Application,
) : PinPrefs {
    // This is used for the preference migration version
    private val version = 1

    /**
     * The store is named "Pin" and is built by encryptedPreferencesDataStore. It first runs a
     * SharedPreferences migration to version 1 over PinSharedPreferencesMigration.KEYS, then the
     * versioned migration with no steps.
     */
    private val Context.dataStore by encryptedPreferencesDataStore(
        name = "Pin",
        corruptionHandler = ReplaceFileCorruptionHandler {
            Logger.e(it) {
                "PinPrefs Corrupted"
            }
            // Replacing a corrupt file with empty preferences drops the PIN records of every user,
            // not just one.
            emptyPreferences()
        },
        produceMigrations = {
            listOf(
                PreferenceMigrations.sharedPreferenceMigration(
                    it,
                    1,
                    PinSharedPreferencesMigration.KEYS,
                    "Pin",
                ) { sharedPreferences, currentData ->
                    PinSharedPreferencesMigration.migrateSharedPreferences(sharedPreferences, currentData)
                },
                PreferenceMigrations(
                    version,
                    emptyList(),
                ),
            )
        },
    )

    /**
     * The default values mean "no stored record", so a missing user reads back with no PIN, no
     * unlock time and both counters at 0.
     */
    internal data class UserPinData(
        val userId: String,
        val pin: String? = null,
        val oldPin: String? = null,
        val unlockTime: Instant? = null,
        val tryCount: Int = 0,
        val failCount: Int = 0,
    )

    /**
     * Each key name carries the user id, so several users can share one store. For example, userId
     * "42" gives "PIN-42" and "TRY-COUNT-42".
     */
    data class UserKeys(
        val userId: String,
        val idKey: Preferences.Key<String> = stringPreferencesKey("ID-$userId"),
        val pinKey: Preferences.Key<String> = stringPreferencesKey("PIN-$userId"),
        val oldPinKey: Preferences.Key<String> = stringPreferencesKey("OLD-PIN-$userId"),
        val unlockTimeKey: Preferences.Key<Long> = longPreferencesKey("UNLOCK-TIME-$userId"),
        val tryCountKey: Preferences.Key<Int> = intPreferencesKey("TRY-COUNT-$userId"),
        val failCountKey: Preferences.Key<Int> = intPreferencesKey("FAIL-COUNT-$userId"),
    )

    private fun getUserPinData(preferences: Preferences, userId: String, userKeys: UserKeys = UserKeys(userId)) =
        if (preferences[userKeys.idKey] == userId) {
            UserPinData(
                userId = userId,
                pin = preferences[userKeys.pinKey],
                oldPin = preferences[userKeys.oldPinKey],
                unlockTime = preferences[userKeys.unlockTimeKey]?.toInstant(),
                tryCount = preferences[userKeys.tryCountKey] ?: 0,
                failCount = preferences[userKeys.failCountKey] ?: 0,
            )
        } else {
            UserPinData(userId = userId)
        }

    /**
     * This is a read-modify-write on the preferences being edited, so the read and the write
     * happen in the same DataStore transaction. A null result from updateData deletes all six
     * keys.
     */
    private fun MutablePreferences.updateUserPinData(userId: String, userKeys: UserKeys = UserKeys(userId), updateData: (UserPinData) -> UserPinData?) {
        val userPinData = getUserPinData(this, userId, userKeys)
        val newUserPinData = updateData(userPinData)
        if (newUserPinData == null) {
            remove(userKeys.idKey)
            remove(userKeys.pinKey)
            remove(userKeys.oldPinKey)
            remove(userKeys.unlockTimeKey)
            remove(userKeys.tryCountKey)
            remove(userKeys.failCountKey)
        } else {
            // Writing the id is what makes getUserPinData accept the other values on later reads.
            this[userKeys.idKey] = newUserPinData.userId
            if (newUserPinData.pin == null) remove(userKeys.pinKey) else set(userKeys.pinKey, newUserPinData.pin)
            if (newUserPinData.oldPin == null) remove(userKeys.oldPinKey) else set(userKeys.oldPinKey, newUserPinData.oldPin)
            // The time is stored as epoch milliseconds, so any precision finer than a millisecond
            // is lost on the round trip.
            if (newUserPinData.unlockTime == null) remove(userKeys.unlockTimeKey) else set(userKeys.unlockTimeKey, newUserPinData.unlockTime.toEpochMilli())
            set(userKeys.tryCountKey, newUserPinData.tryCount)
            set(userKeys.failCountKey, newUserPinData.failCount)
        }
    }

    /**
     * PinInfo leaves out the counters, so distinctUntilChanged suppresses emissions caused only by
     * counter changes or by other users' keys.
     */
    override fun getPinInfoFlow(userId: String): Flow<PinInfo> = application.dataStore.data
        .map { preferences ->
            val userPinData = getUserPinData(preferences, userId)
            PinInfo(
                userId = userPinData.userId,
                pin = userPinData.pin,
                oldPin = userPinData.oldPin,
                unlockTime = userPinData.unlockTime,
            )
        }
        .distinctUntilChanged()

    override suspend fun setUnlockTime(userId: String, unlockTime: Instant?) {
        application.dataStore.edit { preferences ->
            preferences.updateUserPinData(userId) {
                it.copy(unlockTime = unlockTime)
            }
        }
    }

    /**
     * The new value is captured from inside the transform and returned once edit has finished. For
     * example, a stored tryCount of 2 is written as 3 and 3 is returned, and a user with no record
     * goes from 0 to 1.
     */
    override suspend fun incrementTryCount(userId: String): Int {
        var result = 0
        application.dataStore.edit { preferences ->
            preferences.updateUserPinData(userId) {
                result = it.tryCount + 1
                it.copy(tryCount = result)
            }
        }
        return result
    }

    /**
     * This works the same way as incrementTryCount but on failCount, and the two counters are
     * independent.
     */
    override suspend fun incrementFailCount(userId: String): Int {
        var result = 0
        application.dataStore.edit { preferences ->
            preferences.updateUserPinData(userId) {
                result = it.failCount + 1
                it.copy(failCount = result)
            }
        }
        return result
    }

    override suspend fun setPin(userId: String, pin: String?) {
        application.dataStore.edit { preferences ->
            preferences.updateUserPinData(userId) {
                // Setting a PIN, including setting it to null, also discards any previous PIN
                // saved by removePin.
                it.copy(pin = pin, oldPin = null)
            }
        }
    }

    /**
     * This zeroes both counters, and clears the unlock time only when asked.
     */
    override suspend fun resetCounts(userId: String, resetUnlockTime: Boolean) {
        application.dataStore.edit { preferences ->
            preferences.updateUserPinData(userId) {
                it.copy(
                    unlockTime = if (resetUnlockTime) null else it.unlockTime,
                    tryCount = 0,
                    failCount = 0,
                )
            }
        }
    }

    /**
     * Unlike resetCounts, this keeps failCount, so failures keep adding up across reset try
     * cycles.
     */
    override suspend fun resetTryCount(userId: String, resetUnlockTime: Boolean) {
        application.dataStore.edit { preferences ->
            preferences.updateUserPinData(userId) {
                it.copy(
                    unlockTime = if (resetUnlockTime) null else it.unlockTime,
                    tryCount = 0,
                )
            }
        }
    }

    override suspend fun clearAll(userId: String) {
        application.dataStore.edit { preferences ->
            preferences.updateUserPinData(userId) {
                // Returning null makes updateUserPinData remove every key of this user, including
                // the ID key.
                null
            }
        }
    }

    /**
     * Only changes to this user's unlock time are emitted.
     */
    override fun getUnlockTimeFlow(userId: String): Flow<Instant?> = application.dataStore.data
        .map { preferences ->
            val userPinData = getUserPinData(preferences, userId)
            userPinData.unlockTime
        }
        .distinctUntilChanged()

    /**
     * The current PIN moves to oldPin, so one earlier PIN is kept until the next setPin clears it.
     */
    override suspend fun removePin(userId: String) {
        application.dataStore.edit { preferences ->
            preferences.updateUserPinData(userId) {
                it.copy(pin = null, oldPin = it.pin)
            }
        }
    }

    @Deprecated(
        message = "Only Used to migrate to this pin system",
        ReplaceWith(""),
    )
    /**
     * This ignores the stored record and writes the whole record from the arguments, setting the
     * counters exactly as given.
     */
    override suspend fun setPinData(userId: String, pin: String?, oldPin: String?, unlockTime: Instant?, tryCount: Int, failCount: Int) {
        application.dataStore.edit { preferences ->
            preferences.updateUserPinData(userId) {
                UserPinData(
                    userId = userId,
                    pin = pin,
                    oldPin = oldPin,
                    unlockTime = unlockTime,
                    tryCount = tryCount,
                    failCount = failCount,
                )
            }
        }
    }
}

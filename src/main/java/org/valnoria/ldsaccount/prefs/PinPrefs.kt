/*
 * Declares the per-user PIN store: flows that read PinInfo and the unlock time, and suspend calls
 * that set the PIN and unlock time, count tries and failures, and clear data. getInstance lazily
 * creates one PinPrefsImpl and returns that same object on later calls.
 */
package org.valnoria.ldsaccount.prefs

import android.app.Application
import java.time.Instant
import kotlinx.coroutines.flow.Flow

interface PinPrefs {

    companion object {
        private var instance: PinPrefs? = null

        fun getInstance(application: Application): PinPrefs {
            // The null check and creation run together under the lock, so concurrent first calls
            // create only one PinPrefsImpl.
            synchronized(PIN_LOCK) {
                if (instance == null) {
                    instance = PinPrefsImpl(application)
                }

                return instance!!
            }
        }

        private const val PIN_LOCK = "PIN_LOCK"
    }

    fun getPinInfoFlow(userId: String): Flow<PinInfo>
    fun getUnlockTimeFlow(userId: String): Flow<Instant?>

    suspend fun setPin(userId: String, pin: String?)
    suspend fun setUnlockTime(userId: String, unlockTime: Instant?)
    suspend fun incrementTryCount(userId: String): Int
    suspend fun resetTryCount(userId: String, resetUnlockTime: Boolean = false)
    suspend fun incrementFailCount(userId: String): Int
    suspend fun resetCounts(userId: String, resetUnlockTime: Boolean = false)
    suspend fun removePin(userId: String)
    suspend fun clearAll(userId: String)

    /**
     * Only Used for Migrating to this Pin System
     */
    @Deprecated("Only Used for Migrating to this Pin System")
    suspend fun setPinData(
        userId: String,
        pin: String?,
        oldPin: String?,
        unlockTime: Instant?,
        tryCount: Int,
        failCount: Int,
    )
}

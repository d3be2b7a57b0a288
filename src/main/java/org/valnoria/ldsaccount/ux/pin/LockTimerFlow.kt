/*
 * Turns a user's stored unlock time into a stream of milliseconds left on the PIN lock, with -1
 * for unlocked. A listener coroutine feeds each unlock time from PinPrefs to checkLockTime, which
 * starts a CountDownTimer that emits the remaining time about every 500 ms; when the timer
 * finishes, the try count is reset. The conflated buffer keeps only the newest value.
 */
package org.valnoria.ldsaccount.ux.pin

import android.os.CountDownTimer
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.prefs.PinPrefs

fun lockTimerFlow(pinPrefs: PinPrefs, userId: String): Flow<Long> {
    return callbackFlow {
        var timer: CountDownTimer? = null
        fun checkLockTime(unlockTime: Instant?) {
            // Cancelling first leaves only one timer emitting after a new unlock time arrives.
            timer?.cancel()
            val now = Instant.now()
            if (unlockTime != null) {
                val millis = ChronoUnit.MILLIS.between(now, unlockTime)

                timer = object : CountDownTimer(millis, 500) {
                    override fun onTick(millisUntilFinished: Long) {
                        trySendBlocking(millisUntilFinished)
                    }

                    override fun onFinish() {
                        GlobalScope.launch { pinPrefs.resetTryCount(userId) }
                        trySendBlocking(-1L)
                    }
                }.also { it.start() }
            }
            else {
                trySendBlocking(-1L)
            }
        }

        val listen = launch(CoroutineName("Timer Listener")) {
            pinPrefs.getUnlockTimeFlow(userId).collectLatest { checkLockTime(it) }
        }

        // Runs when the collector stops, so neither the listener nor the timer outlives the flow.
        awaitClose {
            listen.cancel()
            timer?.cancel()
            timer = null
        }
    }.buffer(Channel.CONFLATED)
}

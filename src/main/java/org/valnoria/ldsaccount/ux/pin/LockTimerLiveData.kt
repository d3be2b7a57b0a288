/*
 * Publishes the milliseconds left until the PIN unlock time, or -1 when no unlock time is set.
 * Each new unlock time from the source, and each activation, cancels any running timer and starts
 * a new one from the current time. Going inactive stops the timer. When a countdown ends, the PIN
 * try count is reset and -1 is posted.
 */
package org.valnoria.ldsaccount.ux.pin

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.valnoria.ldsaccount.prefs.PinPrefs

class LockTimerLiveData(private val unlockTimeLiveData: LiveData<Instant>, private val pinPrefs: PinPrefs) : MediatorLiveData<Long>() {
    private var timer: CountDownTimer? = null

    init {
        addSource(unlockTimeLiveData) { checkForLock(it) }
    }

    override fun onActive() {
        super.onActive()
        checkForLock(unlockTimeLiveData.value)
    }

    override fun onInactive() {
        timer?.cancel()
        timer = null
        super.onInactive()
    }

    private fun checkForLock(unlockTime: Instant?) {
        timer?.cancel()

        val now: Instant = Instant.now()
        if (unlockTime != null) {
            // A past unlock time gives a zero or negative duration, which CountDownTimer treats as
            // already finished, so the try count is reset straight away.
            timer = LockCountDownTimer(now, unlockTime, ChronoUnit.MILLIS.between(now, unlockTime))
                .apply { start() }
        } else {
            postValue(-1)
        }
    }

    private inner class LockCountDownTimer(
        private val now: Instant,
        private val unlockTime: Instant,
        millisInFuture: Long,
    ) : CountDownTimer(millisInFuture, 500) {
        override fun onTick(millisUntilFinished: Long) {
            postValue(millisUntilFinished)
        }

        override fun onFinish() {
            pinPrefs.resetTryCount()
            postValue(-1)
        }
    }
}

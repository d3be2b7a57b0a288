/*
 * Repeatedly shows a long Toast of the current text, every 3.5 s for up to 60 s, so the message
 * stays on screen while the timer runs.
 */
package org.valnoria.ldstools.listener

import android.app.Application
import android.os.CountDownTimer
import android.widget.Toast

class CallerIdMessageTimer(private val application: Application) : CountDownTimer(TIMER_LENGTH, HOW_OFTEN) {
  var text: String? = null

  override fun onTick(millisUntilFinished: Long) {
    Toast.makeText(application, text, Toast.LENGTH_LONG).show()
  }

  override fun onFinish() {}

  companion object {

    const val TIMER_LENGTH = (1000 * 60).toLong() // 60s
    const val HOW_OFTEN = (1000 * 3.5).toLong() // 3.5s
  }
}

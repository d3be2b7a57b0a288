package org.valnoria.ldstools.listener

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.util.CallerIdUtil

import timber.log.Timber

@AndroidEntryPoint
class CallerIdBroadcastReceiver : Hilt_CallerIdBroadcastReceiver(), CoroutineScope {

  @Inject
  lateinit var prefs: Prefs

  @Inject
  lateinit var callerIdUtil: CallerIdUtil

  /**
   * SupervisorJob keeps one failed lookup from cancelling the others launched on this scope.
   */
  private val job = SupervisorJob()

  override val coroutineContext: CoroutineContext
    get() = Dispatchers.IO + job

  /**
   * Runs on each phone state change. The lookup is launched on IO, so onReceive returns before it
   * finishes.
   */
  override fun onReceive(context: Context, intent: Intent) {
    super.onReceive(context, intent)

    if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return

    // Read before launching so the coroutine works from the state this broadcast carried.
    val intentState = intent.getStringExtra(TelephonyManager.EXTRA_STATE)

    launch {

      Timber.d("CallStateChanged")

      // Show a toast message that includes the presence of a caller based on their phone number
      if (prefs.isCallerIDEnabled && (prefs.showCallerIdAlternative || prefs.isCallerIdNofiticaitonsEnabled) && intentState == TelephonyManager.EXTRA_STATE_RINGING) {
        // Incoming call, but phone hasn't been picked up yet
        val incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
        Timber.d("Getting a call from %s", incomingNumber)
        // The number can be null, for example when it is withheld, and then nothing is shown.
        incomingNumber ?: return@launch
        lookupAndShowCallerID(context, incomingNumber)
      } else if (intentState == TelephonyManager.EXTRA_STATE_OFFHOOK || intentState == TelephonyManager.EXTRA_STATE_IDLE) {
        // Phone was picked up. No point showing the popup if the user isn't on the other line anymore
        // Or if the call is ignored or otherwise within a local context.
        // Or the call may have just ended...
        callerIdUtil.cancelToastMessage()
      }
    }
  }

  /**
   * Shows a toast and/or a notification for a matching caller, each gated by its own preference.
   */
  suspend fun lookupAndShowCallerID(context: Context, lookupNumber: String) {
    coroutineScope {
      // When personal contacts are ignored, numbers already in the device contacts get no popup.
      if (prefs.isIgnorePersonalContacts && callerIdUtil.phoneNumberAlreadyExists(context, lookupNumber)) {
        return@coroutineScope
      }

      // A null result means no match, so neither the toast nor the notification appears.
      val callerIdResult = callerIdUtil.getCallerIdResult(lookupNumber) ?: return@coroutineScope
      val toastMessage = callerIdResult.toastMessage
      if (prefs.showCallerIdAlternative) {
        callerIdUtil.showToastMessage(toastMessage)
      }

      if (prefs.isCallerIdNofiticaitonsEnabled) {
        callerIdUtil.showNotification(
          context, callerIdResult.individualUuid, callerIdResult.householdUuid,
          callerIdResult.displayName + " | " + callerIdResult.callerIdLine2
        )
      }
    }
  }
}

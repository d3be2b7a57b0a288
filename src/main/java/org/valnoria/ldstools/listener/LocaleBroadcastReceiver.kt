/*
 * When the system locale changes, sets a flag in Prefs so the default device language gets checked
 * again.
 */
package org.valnoria.ldstools.listener

import android.content.Context
import android.content.Intent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.valnoria.ldstools.prefs.Prefs

@AndroidEntryPoint
class LocaleBroadcastReceiver : Hilt_LocaleBroadcastReceiver() {

  @Inject
  lateinit var prefs: Prefs

  override fun onReceive(context: Context, intent: Intent) {
    // The Hilt base class injects prefs here, so this call must come first.
    super.onReceive(context, intent)
    if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
      prefs.shouldCheckDefaultDeviceLanguage = true
    }
  }
}

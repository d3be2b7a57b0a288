/*
 * Supplies a Flow of the device default Locale that emits once when collected and again after each
 * locale change broadcast. getInstance wraps the Application in a private implementation. Every
 * collection of flow registers its own receiver and unregisters it when the collector stops.
 */
package org.valnoria.ldstools.util

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

interface LocaleFlowProvider {
    val flow: Flow<Locale>

    companion object {
        @Suppress("FunctionName")
        fun getInstance(application: Application) : LocaleFlowProvider {
            // Each call creates a new provider, so no state is shared between instances.
            return FlowLocaleProviderImpl(application)
        }
    }

    /**
     * Emits the current default Locale and emits it again whenever an ACTION_LOCALE_CHANGED broadcast is received.
     */
    private class FlowLocaleProviderImpl(
        private val context: Application
    ) : LocaleFlowProvider {
        override val flow: Flow<Locale>
            get() = callbackFlow {
                trySendBlocking(Locale.getDefault())

                // A reference to the receiver is kept so it can be unregistered in awaitClose
                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent?) {
                        if (intent?.action == Intent.ACTION_LOCALE_CHANGED) {
                            // Update value whenever the locale changes
                            trySendBlocking(Locale.getDefault())
                        }
                    }
                }
                ContextCompat.registerReceiver(
                    context,
                    receiver,
                    IntentFilter(Intent.ACTION_LOCALE_CHANGED),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )

                // This runs when the collector is cancelled or completes, so the receiver never
                // outlives the flow.
                awaitClose {
                    context.unregisterReceiver(receiver)
                }
            }
                .distinctUntilChanged()
                .buffer(Channel.CONFLATED)
    }
}

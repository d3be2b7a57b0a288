/*
 * Reacts to a system locale change by asking the injected WorkScheduler to queue an automatic
 * sync, and ignores every other action it is handed.
 */
package org.valnoria.ldstools.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import org.valnoria.ldstools.work.WorkScheduler

@AndroidEntryPoint(BroadcastReceiver::class)
class LocaleBroadcastReceiver : Hilt_LocaleBroadcastReceiver() {

    @Inject
    lateinit var workScheduler: WorkScheduler

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // The Hilt-generated base class performs field injection in this call, so workScheduler
        // must not be read before it.
        super.onReceive(context, intent)
        when (intent.action) {
            // A random UUID suffix gives each request a distinct name, "LOCALE_" followed by the
            // UUID.
            Intent.ACTION_LOCALE_CHANGED -> workScheduler.scheduleAutoSyncAsync("LOCALE_" + UUID.randomUUID().toString())
        }
    }
}

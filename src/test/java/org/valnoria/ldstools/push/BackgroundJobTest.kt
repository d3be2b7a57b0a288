/*
 * Starts the synced app and drives it only through what the manifest registers with the system. It
 * then watches the tools service's request log and WorkManager for the result. Each test notes the
 * log's size before acting, so only requests made afterwards count. awaitSync needs both the sync
 * request and every run of the unique sync work to have succeeded, so a sync that was asked for
 * but failed still times out.
 */
package org.valnoria.ldstools.push

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import stubs.ShadowNativeSharedCounter

/**
 * The work the app does by itself, through the entry points that the manifest gives the system: the push service,
 * the locale receiver, the contact directory provider, and the periodic work that the app's start schedules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class BackgroundJobTest {
    /**
     * These are getters, so each use reads the current application and SyncedApp.stubs.tools.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val tools get() = SyncedApp.stubs.tools

    /** The sync worker's run: its unique work succeeds after it has read the service's sync. */
    private fun awaitSync(since: Int) = AppHost.idleUntil(60_000) {
        "POST v5/sync" in tools.log.drop(since) &&
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("SyncWorkerUnique").get().let { runs -> runs.isNotEmpty() && runs.all { it.state == WorkInfo.State.SUCCEEDED } }
    }

    @Test
    fun pushSyncMessageRunsASync() {
        SyncedApp.home()
        // Requests already logged during the start are skipped by awaitSync.
        val since = tools.log.size
        // the push event as the system hands it to the service that the manifest names for it
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName).putExtra("type", "SYNC")
        // The service is found by action and package, as the system would find it. single() fails
        // the test if no service or several handle it.
        val service = app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(service) as Class<Service>, event).create().startCommand(0, 1)
        awaitSync(since)
    }

    @Test
    fun localeChangeRunsASync() {
        SyncedApp.home()
        val since = tools.log.size
        // Robolectric delivers the broadcast to receivers registered for the locale change action.
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        awaitSync(since)
    }

    @Test
    fun periodicWorkIsScheduledAtStart() {
        SyncedApp.home()
        val work = WorkManager.getInstance(app)
        // Each name is unique work that the app's start enqueues.
        for (name in listOf("PeriodicAnalyticsSyncWorker", "PeriodicRecordCleanUpWorker", "FeatureConfigUpdateWorker")) {
            // Any run that has not finished counts as scheduled. Periodic work goes back to
            // enqueued between runs and never reaches a finished state on its own.
            AppHost.idleUntil { work.getWorkInfosForUniqueWork(name).get().any { !it.state.isFinished } }
        }
    }

    @Test
    fun contactDirectoryListsItsDirectoryAndFindsCallers() {
        SyncedApp.home()
        // The base URI is built from the app's own directory authority string.
        val authority = "content://" + app.getString(R.string.directory_authority)
        // The first row of the directories query must show the directory resource id string as its
        // display name.
        app.contentResolver.query(Uri.parse("$authority/directories"), arrayOf(ContactsContract.Directory.DISPLAY_NAME), null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(app.getString(R.string.directory_resource_id), it.getString(0))
        }
        // caller ID: the number of a call, as the system hands it to the directory
        app.contentResolver.query(Uri.parse("$authority/phone_lookup/+18015550121"), arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.LABEL), null, null, null)!!.use {
            // The first matching row must carry the display name and a non-null label.
            it.moveToFirst()
            assertEquals("Nguyen, Linh", it.getString(0))
            assertNotNull(it.getString(1))
        }
    }
}

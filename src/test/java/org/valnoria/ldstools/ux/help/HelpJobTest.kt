/*
 * Drives the app's help screens through AppHost, starting from the home activity that
 * SyncedApp.home() gives. Both tests open Help from the drawer, then Contact us, then fill the
 * feedback form. The first test sends the form and checks the thank-you toast, then the message
 * recorded by SyncedApp.stubs.feedback. The second picks a text file as an attachment and checks
 * that the form stays open with its text.
 */
package org.valnoria.ldstools.ux.help

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.feedback.FeedbackRoute
import stubs.ShadowNativeSharedCounter
import org.robolectric.shadows.ShadowToast

/** Help from the drawer: Contact us sends the feedback form. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class HelpJobTest {
    /**
     * Labels are read from R.string, so the taps follow the app's own strings instead of copied
     * text.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun contactUsSendsFeedback() {
        val home = SyncedApp.home()
        AppHost.tap(home, "DrawerEntry_HELP")
        AppHost.tapText(home, app.getString(R.string.menu_contact_us))
        AppHost.type(home, "Daniel Carter", label = app.getString(R.string.feedback_name_hint))
        AppHost.type(home, "daniel.carter@example.org", label = app.getString(R.string.feedback_email_hint))
        AppHost.type(home, "The calendar shows last week.", label = app.getString(R.string.feedback_description_hint))
        // Tapping the category field opens its choices; the next tap picks bug.
        AppHost.tapText(home, app.getString(R.string.feedback_category_text))
        AppHost.tapText(home, app.getString(R.string.feedback_category_bug))
        AppHost.tapText(home, app.getString(R.string.accessibility_feedback_menu_send_description))
        // The toast comes before the send is confirmed, so the message list is polled separately
        // below.
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Thank you for your feedback") == true }
        // FeedbackWorker posts it to the feedback mail stand-in (feedback_base_url)
        AppHost.idleUntil { SyncedApp.stubs.feedback.messages.isNotEmpty() }
        // last() takes the newest message; senderAddress and text are the keys its fields are
        // stored under.
        val message = SyncedApp.stubs.feedback.messages.last()
        assertEquals("daniel.carter@example.org", message["senderAddress"])
        // The check only requires the description to appear somewhere inside the text; toString
        // turns a missing value into "null", which then fails the check.
        assertTrue(message["text"].toString().contains("The calendar shows last week."))
    }

    @Test
    fun attachingATextFileKeepsTheForm() {
        val home = SyncedApp.home()
        AppHost.tap(home, "DrawerEntry_HELP")
        AppHost.tapText(home, app.getString(R.string.menu_contact_us))
        AppHost.type(home, "The calendar shows last week.", label = app.getString(R.string.feedback_description_hint))
        AppHost.tapText(home, app.getString(R.string.accessibility_feedback_attach_image_description))
        // The attach tap starts a picker for a result; this captures its intent so receiveResult
        // below can answer it.
        val picker = shadowOf(home).nextStartedActivityForResult
        // The file is placed in externalCacheDir and handed over as a content Uri from
        // FileProvider, using the authority in R.string.file_provider.
        val notes = File(home.externalCacheDir, "notes.txt").apply { writeText("steps to reproduce") }
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(home, home.getString(R.string.file_provider), notes)))
        // A text file is refused, so the attachment-failed toast is what the test waits for.
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.feedback_form_attachment_failed) }
        // the form stays open with what the user typed
        assertEquals(FeedbackRoute.route, AppHost.route(home))
        // The first argument prints every text on screen if the typed description is missing.
        assertTrue(AppHost.screenTexts(home).toString(), "The calendar shows last week." in AppHost.screenTexts(home))
    }
}

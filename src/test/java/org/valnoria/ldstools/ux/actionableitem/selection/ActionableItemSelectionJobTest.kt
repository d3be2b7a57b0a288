/*
 * Drives the synced app through the drawer to the birthday list report. It opens the Share action,
 * picks one member and saves, then expects the app to start a share. The report must show the
 * member before Share is tapped, so the selection lists the rows as loaded.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import stubs.ShadowNativeSharedCounter

/** A report's list action: the birthday list's Share opens the selection, one member chosen and saved is shared. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class ActionableItemSelectionJobTest {
    /**
     * The Robolectric application, used for the string resources that the taps look for.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun selectedMembersAreShared() {
        val home = SyncedApp.home()
        // Opens the reports list through its drawer entry tag.
        AppHost.tap(home, "DrawerEntry_REPORTS")
        AppHost.tapText(home, app.getString(R.string.report_birthday_list))
        // Share takes the list as shown
        AppHost.idleUntil { "Silva, Ana" in AppHost.screenTexts(home) }
        AppHost.tapText(home, app.getString(R.string.share))
        // Taps the member's row in the selection, then Save to finish it.
        AppHost.tapText(home, "Silva, Ana")
        AppHost.tapText(home, app.getString(R.string.save))
        // Either a chooser or a plain send intent passes. peekNextStartedActivity leaves the
        // intent in place.
        AppHost.idleUntil { shadowOf(home).peekNextStartedActivity()?.action in listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND) }
    }
}

/*
 * Opens the action and interview report in the synced app, enters the bishop's youth interview
 * section, and waits until a member's name from the synced data is shown.
 */
package org.valnoria.ldstools.ux.actioninterview

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.reportlist.LeaderJobs
import org.valroro.membertools.shared.sync.data.FeatureType
import stubs.ShadowNativeSharedCounter

/** Action and interview list: a section of the report lists its members and their suggested action. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class ActionInterviewJobTest {
    @Test
    fun sectionListsItsMembers() {
        // Home must be up with synced data before the report opens.
        val home = SyncedApp.home()
        LeaderJobs.openReport(home, FeatureType.ACTION_INTERVIEW)
        // The section is found by its string resource, so the test follows the app's own title.
        AppHost.tapText(home, home.getString(R.string.bishops_youth_interview))
        LeaderJobs.waitForText(home, "Nguyen, Minh")
    }
}

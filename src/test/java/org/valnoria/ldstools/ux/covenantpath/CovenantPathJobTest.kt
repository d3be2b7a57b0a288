/*
 * Follows a covenant path member's details in the synced app: adding a friend and marking a
 * principle taught. Each step is waited for as a PUT to that member's covenant path record in the
 * tools service's log. The log size is noted right before each final tap, so the second wait needs
 * a new request rather than matching the first one.
 */
package org.valnoria.ldstools.ux.covenantpath

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.covenantpath.detail.friend.AddFriendFragment
import org.valnoria.ldstools.ux.covenantpath.detail.friend.AddFriendViewModel
import org.valnoria.ldstools.ux.reportlist.LeaderJobs
import org.valroro.membertools.shared.sync.data.FeatureType
import stubs.ShadowNativeSharedCounter

/**
 * Covenant path progress: the report lists the new members; from a person's details, a friend added and a principle
 * taught reach the tools service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class CovenantPathJobTest {
    @Test
    fun friendAndPrincipleFromAPersonsDetailsReachTheService() {
        val home = SyncedApp.home()
        val tools = SyncedApp.stubs.tools
        LeaderJobs.openReport(home, FeatureType.COVENANT_PATH_MEMBERS)
        AppHost.tapText(home, "Silva, Ana")
        AppHost.tapText(home, home.getString(R.string.add_friend))
        AppHost.idleUntil { LeaderJobs.screen(home) is AddFriendFragment }
        // The search text is set through the view model rather than typed.
        LeaderJobs.model<AddFriendViewModel>(home).uiState.onSearchTextChanged("Silva")
        var earlier = tools.log.size
        // Picking a search result adds the friend.
        AppHost.tapText(home, "Silva, Marco")
        LeaderJobs.waitForRequest("PUT v5/covenant-paths/members/cp-0001", earlier)

        // Returns to the person's details.
        home.onBackPressedDispatcher.onBackPressed()
        AppHost.tapText(home, home.getString(R.string.update))
        // Two taps through the update screen; the second one is expected to send the request.
        AppHost.tapText(home, "The Restoration")
        earlier = tools.log.size
        AppHost.tapText(home, "The Book of Mormon")
        LeaderJobs.waitForRequest("PUT v5/covenant-paths/members/cp-0001", earlier)
    }
}

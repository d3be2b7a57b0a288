/*
 * Marks attendance in the class and quorum attendance report of the synced app and follows each
 * mark to the tools service. Rows are found through Compose semantics: the name is typed into the
 * search, the row is the first clickable ancestor of the node showing the name, and the row's
 * toggleable nodes are its marks. Each marking is wrapped in sent, which waits for the POST and
 * for the update worker, so the next step starts from a settled state. Reopening the report then
 * checks that the marks survive.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.main.MainActivity
import org.valnoria.ldstools.ux.reportlist.LeaderJobs
import org.valnoria.ldstools.work.report.ClassQuorumAttendanceUpdateWorker
import org.valroro.membertools.shared.sync.data.FeatureType
import stubs.ShadowNativeSharedCounter

/**
 * Class and quorum attendance: the classes' members with this month's Sundays; those marked present for a Sunday
 * reach the tools service, and those present before stay present after the screen is left and opened again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class ClassQuorumAttendanceJobTest {
    @Test
    fun attendanceMarkedReachesTheServiceAndThosePresentStay() {
        val home = SyncedApp.home()
        LeaderJobs.openReport(home, FeatureType.CLASS_QUORUM_ATTENDANCE)
        // The report is ready once a member is listed.
        LeaderJobs.waitForText(home, "Carter, Sam")
        // the first Sunday shown (the coming one): Ana marked present and sent, then Grace and Minh (the app sends the week's changes)
        sent(home) { mark(home, "Silva, Ana") }
        // Records those already showing present before the second batch; they must still show
        // present at the end.
        val present = listOf("Silva, Ana", "Mensah, James", "Nguyen, Linh").filter { marked(home, it) }
        // Marks two members together, and one request is awaited for both.
        sent(home) { listOf("Mensah, Grace", "Nguyen, Minh").forEach { mark(home, it) } }

        home.onBackPressedDispatcher.onBackPressed()
        // Once reopened, the report must show every earlier and new present mark.
        LeaderJobs.openReport(home, FeatureType.CLASS_QUORUM_ATTENDANCE)
        (present + listOf("Mensah, Grace", "Nguyen, Minh")).forEach { assertTrue("$it is not marked present", marked(home, it)) }
    }

    /** Does [marking], then waits until the app has sent it to the tools service and taken its answer. */
    private fun sent(main: MainActivity, marking: () -> Unit) {
        // Only requests after this size count.
        val earlier = SyncedApp.stubs.tools.log.size
        marking()
        // Waits for the attendance POST logged after the earlier size.
        LeaderJobs.waitForRequest("POST v5/class-quorum-attendance", earlier)
        // Then waits for the update worker to be done, so the service's answer has been taken.
        AppHost.idleUntil(60_000) { AppHost.workDone(main, ClassQuorumAttendanceUpdateWorker::class) }
    }

    /** Taps the first Sunday's mark of [name]'s row, as a finger would, and waits until it shows present. */
    private fun mark(main: MainActivity, name: String) {
        // Clicks only the first mark, found anew at the moment of the click.
        AppHost.click(main, "$name's mark") { marks(main, name).take(1) }
        // Then waits for the mark to reach the On state.
        AppHost.idleUntil { marked(main, name) }
    }

    /** Whether [name]'s row shows the first Sunday marked present. */
    private fun marked(main: MainActivity, name: String) = marks(main, name).first().config[SemanticsProperties.ToggleableState] == ToggleableState.On

    /** The attendance marks of [name]'s row (the name typed into the search, its marks loaded), the latest Sunday first. */
    private fun marks(main: MainActivity, name: String): List<SemanticsNode> {
        // The search narrows the list to the name.
        AppHost.type(main, name)
        // the list's rows are drawn anew for the search; a row shows the marks of the one it showed before until its own load
        runCatching { AppHost.idleUntil(1_000) { false } }
        // Finds the nodes whose text exactly matches the name, then walks up from each to the
        // first clickable parent (the row) and takes that row's toggleable nodes. The first row
        // with marks wins, and the result is empty if none has any.
        val found = {
            AppHost.semanticsNodes(main.window.decorView).filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } }
                .map { shown -> AppHost.semanticsNodes(generateSequence(shown) { it.parent }.first { SemanticsActions.OnClick in it.config }).filter { SemanticsProperties.ToggleableState in it.config } }
                .firstOrNull { it.isNotEmpty() }.orEmpty()
        }
        // Waits until a row with marks exists, then reads it afresh.
        AppHost.idleUntil { found().isNotEmpty() }
        return found()
    }
}

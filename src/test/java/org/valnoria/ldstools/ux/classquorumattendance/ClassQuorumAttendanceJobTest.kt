package org.valnoria.ldstools.ux.classquorumattendance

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

/** Class and quorum attendance: the classes' members with this month's Sundays; a Sunday marked reaches the tools service. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class ClassQuorumAttendanceJobTest {
    @Test
    fun attendanceMarkedReachesTheService() {
        val home = SyncedApp.home()
        LeaderJobs.openReport(home, FeatureType.CLASS_QUORUM_ATTENDANCE)
        LeaderJobs.waitForText(home, "Carter, Sam")
        val earlier = SyncedApp.stubs.tools.log.size
        AppHost.tapEnabled(home, home.getString(R.string.attendance_status))
        LeaderJobs.waitForRequest("POST v5/class-quorum-attendance", earlier)
    }
}

package org.valnoria.ldstools.ux.members.move

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.members.move.moveout.MoveOutsViewModel
import org.valnoria.ldstools.ux.reportlist.LeaderJobs
import org.valnoria.ldstools.ux.reportlist.RecordMemberInfo
import stubs.ShadowNativeSharedCounter

/** Manage records, move records out: a household member's request, filled in through its steps (address, unit found, review), reaches the tools service. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class MoveRecordsJobTest {
    @Test
    fun moveOutReachesTheService() {
        val home = SyncedApp.home()
        AppHost.tap(home, "DrawerEntry_MANAGE_RECORDS")
        AppHost.tapText(home, home.getString(RecordMemberInfo.MOVE_RECORDS.titleId))
        AppHost.tapText(home, home.getString(R.string.out_title))
        // the add button shares its description with the tab's icon: its click
        LeaderJobs.model<MoveOutsViewModel>(home).onFabClick()
        AppHost.tapText(home, "Carter, Sam")
        AppHost.tapText(home, home.getString(R.string.next))
        LeaderJobs.type(home, "Address 1", "12 Elm Street")
        LeaderJobs.type(home, "City", "Lehi")
        LeaderJobs.type(home, "Postal code", "84043")
        AppHost.tapText(home, home.getString(R.string.next))
        LeaderJobs.waitForText(home, home.getString(R.string.select_unit))
        // Next is enabled once the units around the address are found
        LeaderJobs.tapEnabled(home, home.getString(R.string.next))
        val earlier = SyncedApp.stubs.tools.log.size
        LeaderJobs.tapEnabled(home, home.getString(R.string.move_records_out))
        LeaderJobs.waitForRequest("POST v5/record/move-out", earlier)
    }
}

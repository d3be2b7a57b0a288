/*
 * Opens the report list from Home's tile and reads the entries from its view model's flow. It
 * checks that no entry resolves to the unknown title and that the first title appears on screen.
 */
package org.valnoria.ldstools.ux.reportlist

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.core.data.R
import org.valnoria.ldstools.model.repository.feature.reportTitle
import org.valnoria.ldstools.ux.reportlist.LeaderJobs.model
import org.valnoria.ldstools.ux.reportlist.LeaderJobs.screen
import stubs.ShadowNativeSharedCounter

/** The report list: Home's Reports tile lists a row for each report the bishop may see, each with its title. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class ReportListJobTest {
    @Test
    fun reportsTileListsTheGrantedReports() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_REPORTS")
        AppHost.idleUntil { runCatching { screen(home) is ReportListFragment }.getOrDefault(false) }
        val entries = model<ReportListViewModel>(home).uiState.entriesFlow
        // Waits for the Data state with at least one entry; loading or other states fail the safe
        // cast and keep the wait going.
        AppHost.idleUntil { (entries.value as? ReportListViewModel.UiModel.Data)?.entries?.isNotEmpty() == true }
        // The cast assumes every entry is a ReportEntry, so any other kind of entry makes the test
        // throw.
        val titles = (entries.value as ReportListViewModel.UiModel.Data).entries.map { (it as ReportListViewModel.Entry.ReportEntry).report.reportTitle }
        // Comparing with an empty list makes a failure print the unknown titles it found.
        assertEquals(emptyList<Int>(), titles.filter { it == R.string.unknown })
        // The first title showing on screen ties the view model's entries to what the list
        // actually displays.
        LeaderJobs.waitForText(home, home.getString(titles.first()))
    }
}

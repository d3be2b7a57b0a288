/*
 * Helpers shared by the leader tests. screen returns the fragment on top of MainActivity's
 * navigation, and model fetches a view model scoped to that fragment, so tests read and drive the
 * same state the screen uses. openReport chains both with the list's ui state, and the waits poll
 * screen texts or the tools service's log through AppHost.idleUntil.
 */
package org.valnoria.ldstools.ux.reportlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.main.MainActivity
import org.valroro.membertools.shared.sync.data.FeatureType

/** What the jobs' tests of leader reports and records share: the screen on top, its view model, the report list. */
object LeaderJobs {
    /**
     * Throws when no screen is current; openReport wraps its calls in runCatching for that reason.
     */
    fun screen(main: MainActivity): Fragment =
        AppHost.screen(main)!!

    /**
     * ViewModelProvider returns the instance already stored for that fragment, so the caller gets
     * the screen's own view model.
     */
    inline fun <reified T : ViewModel> model(main: MainActivity): T = ViewModelProvider(screen(main))[T::class.java]

    /** Home's Reports tile (unless the list is open), then the report's row (the list is lazy: the row is clicked through the list's ui state). */
    fun openReport(main: MainActivity, report: FeatureType) {
        // A missing screen counts as not being on the list, so the tile is tapped.
        if (runCatching { screen(main) !is ReportListFragment }.getOrDefault(true)) AppHost.tap(main, "Tile_REPORTS")
        AppHost.idleUntil { runCatching { screen(main) is ReportListFragment }.getOrDefault(false) }
        // Clicks the row through the ui state, since the lazy list may not have composed it.
        model<ReportListViewModel>(main).uiState.onEntryClick(ReportListViewModel.Entry.ReportEntry(report))
        // Waits for navigation away from the list, so callers start on the report's own screen.
        AppHost.idleUntil { screen(main) !is ReportListFragment }
    }

    /**
     * Polls the current screen's texts until one of them equals the text.
     */
    fun waitForText(main: MainActivity, text: String) = AppHost.idleUntil { text in AppHost.screenTexts(main) }

    /** Waits until the tools stand-in has taken a request that starts with [request] ("POST v5/...") after the first [after] entries of its log. */
    fun waitForRequest(request: String, after: Int) = AppHost.idleUntil(60_000) { SyncedApp.stubs.tools.log.drop(after).any { it.startsWith(request) } }
}

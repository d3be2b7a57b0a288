package org.valnoria.ldstools.ux.reportlist

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.robolectric.util.ReflectionHelpers
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.main.MainActivity
import org.valroro.membertools.shared.sync.data.FeatureType

/** What the jobs' tests of leader reports and records share: the screen on top, its view model, the report list. */
object LeaderJobs {
    fun screen(main: MainActivity): Fragment =
        AppHost.screen(main)!!

    inline fun <reified T : ViewModel> model(main: MainActivity): T = ViewModelProvider(screen(main))[T::class.java]

    /** Home's Reports tile (unless the list is open), then the report's row (the list is lazy: the row is clicked through the list's ui state). */
    fun openReport(main: MainActivity, report: FeatureType) {
        if (runCatching { screen(main) !is ReportListFragment }.getOrDefault(true)) AppHost.tap(main, "Tile_REPORTS")
        AppHost.idleUntil { runCatching { screen(main) is ReportListFragment }.getOrDefault(false) }
        model<ReportListViewModel>(main).uiState.onEntryClick(ReportListViewModel.Entry.ReportEntry(report))
        AppHost.idleUntil { screen(main) !is ReportListFragment }
    }

    fun waitForText(main: MainActivity, text: String) = AppHost.idleUntil { text in AppHost.screenTexts(main) }

    /** Waits until the tools stand-in has taken a request that starts with [request] ("POST v5/...") after the first [after] entries of its log. */
    fun waitForRequest(request: String, after: Int) = AppHost.idleUntil(60_000) { SyncedApp.stubs.tools.log.drop(after).any { it.startsWith(request) } }

    /** Clicks the first enabled element described or labelled as [description] in the windows on screen (sheets too), as a finger would (icons that toggle, a button whose text is also a title). */
    fun tapEnabled(main: MainActivity, description: String) {
        val found = {
            AppHost.screenTexts(main)
            ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").flatMap { nodes(it) }.firstOrNull { node ->
                SemanticsActions.OnClick in node.config && SemanticsProperties.Disabled !in node.config &&
                    (description in node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } ||
                        all(node).any { description in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } })
            }
        }
        AppHost.idleUntil { found() != null }
        found()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun nodes(view: View): List<SemanticsNode> =
        (if (view is ViewRootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList())

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}

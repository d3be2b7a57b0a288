package org.valnoria.ldstools.ux.map.meetinghouse

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import stubs.ShadowNativeSharedCounter

/**
 * Meetinghouses: a search for "Maple Grove" on the map of Home's Meetinghouses tile shows the ward found there; its
 * results list the meetinghouse; "all wards that meet here" opens the meetinghouse's location details, and its
 * ward the ward's details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class MeetinghouseSearchJobTest {
    @Test
    fun searchListsTheMeetinghouseAndOpensItsDetails() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_MEETINGHOUSES")
        // the map first asks for the device's location; the user goes on without it
        AppHost.idleUntil { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val searchCompose = home.findViewById<ComposeView>(R.id.searchCompose)!!
        searchBar(searchCompose).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Maple Grove"))
        AppHost.idleUntil { searchBar(searchCompose).config.getOrNull(SemanticsProperties.EditableText)?.text == "Maple Grove" }
        searchBar(searchCompose).config[SemanticsActions.OnImeAction].action!!.invoke()
        AppHost.idleUntil { "Maple Grove 1st Ward" in AppHost.screenTexts(home) }

        home.findViewById<View>(R.id.map_result_list)!!.performClick()
        AppHost.idleUntil { "Maple Grove Meetinghouse" in AppHost.screenTexts(home) }
        home.onBackPressedDispatcher.onBackPressed()
        AppHost.idleUntil { home.findViewById<View>(R.id.map_view_all_wards_that_meet_here)?.isShown == true }
        home.findViewById<View>(R.id.map_view_all_wards_that_meet_here)!!.performClick()
        AppHost.idleUntil { "801-555-0105" in AppHost.screenTexts(home) }
        tapView(home, "Maple Grove 1st Ward")
        AppHost.idleUntil { "Daniel Carter" in AppHost.screenTexts(home) && "Bishop" in AppHost.screenTexts(home) }
    }

    /** The search bar's text field in the Compose view [view]. */
    private fun searchBar(view: View): SemanticsNode {
        fun nodes(v: View): List<SemanticsNode> = if (v is ViewRootForTest) listOf(v.semanticsOwner.unmergedRootSemanticsNode).flatMap { all(it) }
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } }.orEmpty()
        return nodes(view).first { SemanticsActions.SetText in it.config }
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** A finger's tap on the view of [activity] that shows [text]: the click of it or of what holds it. */
    private fun tapView(activity: Activity, text: String) {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())
        AppHost.idleUntil { views(activity.window.decorView).any { it is TextView && it.isShown && it.text.toString() == text } }
        val shown = views(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
        generateSequence(shown) { it.parent as? View }.first { it.isClickable }.performClick()
    }
}

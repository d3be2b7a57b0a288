/*
 * Two touch-driven tests of the meetinghouse map search, which share the same opening. Each taps
 * the tile and dismisses the location prompt with its positive button. It then sets the Compose
 * search bar's text through its semantics actions and runs the search with the IME action. The
 * first test walks from the results through the pop-up, the ward details, the location details,
 * the dialer intent and the address row back to the map sheet. The second checks that back hides
 * the expanded sheet while ToolsMapFragment stays the shown screen. The helpers read the sheet
 * state, find the search field node and touch a shown TextView by its text.
 */
package org.valnoria.ldstools.ux.map.meetinghouse

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.map.ToolsMapFragment
import stubs.ShadowNativeSharedCounter

/**
 * Meetinghouses: a search for "Maple Grove" on the map of Home's Meetinghouses tile shows the ward found there, whose name
 * opens the ward's details; its results list the meetinghouse; "all wards that meet here" opens the meetinghouse's location
 * details: its phone row dials it, its ward opens the ward's details, its address row shows it on the map. The results'
 * meetinghouse shows it on the map, in its sheet, which back hides, the map staying. All by touch.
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
        // last() picks the most recently shown AlertDialog, which is the location prompt, even if
        // older dialogs remain in ShadowDialog's list.
        AppHost.touch(ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE))
        val searchCompose = home.findViewById<ComposeView>(R.id.searchCompose)!!
        // The Compose field is not an EditText, so text goes in through the node's SetText action.
        // The node is looked up again on every use, because Compose may rebuild it.
        searchBar(searchCompose).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Maple Grove"))
        // The search is started only after the field shows the full query, so it does not run on
        // partial text.
        AppHost.idleUntil { searchBar(searchCompose).config.getOrNull(SemanticsProperties.EditableText)?.text == "Maple Grove" }
        // OnImeAction is the keyboard's action key, which starts the search.
        searchBar(searchCompose).config[SemanticsActions.OnImeAction].action!!.invoke()
        AppHost.idleUntil { "Maple Grove 1st Ward" in AppHost.screenTexts(home) }

        // Touching the result list shows its entries, including the meetinghouse awaited next.
        AppHost.touch(home.findViewById(R.id.map_result_list)!!)
        AppHost.idleUntil { "Maple Grove Meetinghouse" in AppHost.screenTexts(home) }
        // Back leaves the list, and the pop-up whose title is awaited below shows again.
        home.onBackPressedDispatcher.onBackPressed()
        // the pop-up's name opens the ward's details
        AppHost.idleUntil { home.findViewById<View>(R.id.map_item_title)?.isShown == true }
        AppHost.touch(home.findViewById(R.id.map_item_title)!!)
        AppHost.idleUntil { "Daniel Carter" in AppHost.screenTexts(home) }
        // Back returns from the ward's details to the pop-up, which holds the all-wards link.
        home.onBackPressedDispatcher.onBackPressed()
        AppHost.idleUntil { home.findViewById<View>(R.id.map_view_all_wards_that_meet_here)?.isShown == true }
        AppHost.touch(home.findViewById(R.id.map_view_all_wards_that_meet_here)!!)
        AppHost.idleUntil { "801-555-0105" in AppHost.screenTexts(home) }
        // the phone row dials the meetinghouse
        AppHost.touch(home.findViewById(R.id.unitPhoneLayout)!!)
        // Waits until the phone row has started an activity. nextStartedActivity below then takes
        // that intent from the shadow's queue.
        AppHost.idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        // The intent's data must be the tel: URI of the number shown in the row.
        assertEquals("tel:801-555-0105", shadowOf(home).nextStartedActivity.dataString)
        // The ward row in the location details is found as a shown TextView by its name.
        tapView(home, "Maple Grove 1st Ward")
        // Both the name and the role must show before the ward's details count as opened.
        AppHost.idleUntil { "Daniel Carter" in AppHost.screenTexts(home) && "Bishop" in AppHost.screenTexts(home) }
        // the address row shows the meetinghouse on the map, in its sheet
        home.onBackPressedDispatcher.onBackPressed()
        AppHost.idleUntil { home.findViewById<View>(R.id.meetinghouseAddressLayout)?.isShown == true }
        AppHost.touch(home.findViewById(R.id.meetinghouseAddressLayout)!!)
        // All three must hold at once: the map is the current screen, its sheet carries the
        // meetinghouse's title, and the sheet is expanded.
        AppHost.idleUntil {
            AppHost.screen(home) is ToolsMapFragment && home.findViewById<TextView>(R.id.mapItemTitle)?.text?.toString() == "Maple Grove Meetinghouse" &&
                BottomSheetBehavior.from(home.findViewById<View>(R.id.bottomSheet)).state == BottomSheetBehavior.STATE_EXPANDED
        }
    }

    @Test
    fun backHidesTheMeetinghouseSheetAndTheMapStays() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_MEETINGHOUSES")
        AppHost.idleUntil { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        AppHost.touch(ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE))
        val searchCompose = home.findViewById<ComposeView>(R.id.searchCompose)!!
        searchBar(searchCompose).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Maple Grove"))
        AppHost.idleUntil { searchBar(searchCompose).config.getOrNull(SemanticsProperties.EditableText)?.text == "Maple Grove" }
        searchBar(searchCompose).config[SemanticsActions.OnImeAction].action!!.invoke()
        AppHost.idleUntil { "Maple Grove 1st Ward" in AppHost.screenTexts(home) }
        AppHost.touch(home.findViewById(R.id.map_result_list)!!)
        AppHost.idleUntil { "Maple Grove Meetinghouse" in AppHost.screenTexts(home) }
        // the results' meetinghouse opens the map with its sheet shown
        tapView(home, "Maple Grove Meetinghouse")
        // The sheet must be fully expanded before back is given, so the test covers back from that
        // state.
        AppHost.idleUntil { mapSheetState(home) == BottomSheetBehavior.STATE_EXPANDED }
        // back, as the system gives it, hides the sheet and leaves the map shown
        home.onBackPressedDispatcher.onBackPressed()
        // The wait ends either when the map is gone or when its sheet is hidden. If the wrong
        // screen shows, the asserts below fail instead of the wait timing out.
        AppHost.idleUntil { AppHost.screen(home) !is ToolsMapFragment || mapSheetState(home) == BottomSheetBehavior.STATE_HIDDEN }
        // Compared by simple name, so the message names the screen that was shown instead.
        assertEquals(ToolsMapFragment::class.simpleName, AppHost.screen(home)?.javaClass?.simpleName)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, mapSheetState(home))
    }

    /** The state of the sheet of the map that [activity] shows; null while it shows no map. */
    private fun mapSheetState(activity: FragmentActivity): Int? =
        (AppHost.screen(activity) as? ToolsMapFragment)?.view?.findViewById<View>(R.id.bottomSheet)?.let { BottomSheetBehavior.from(it).state }

    /** The search bar's text field in the Compose view [view]. */
    private fun searchBar(view: View): SemanticsNode = AppHost.semanticsNodes(view).first { SemanticsActions.SetText in it.config }

    /** A finger's tap on the view of [activity] that shows [text]. */
    private fun tapView(activity: Activity, text: String) {
        // Flattens the view tree depth first, each view before its children. A view that is not a
        // group yields only itself.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())
        // Waits for a shown TextView with exactly this text, since it may not be laid out yet.
        AppHost.idleUntil { views(activity.window.decorView).any { it is TextView && it.isShown && it.text.toString() == text } }
        // The same test is used as in the wait, so if several views match, the first in tree order
        // is touched.
        AppHost.touch(views(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text })
    }
}

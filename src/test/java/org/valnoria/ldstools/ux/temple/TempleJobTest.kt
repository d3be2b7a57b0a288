/*
 * Gives every screen a fixed phone size (411 by 891 dp at xxhdpi). Most tests start from myTemple,
 * which opens the Temples tile, waits for a known text in my temple's details and scrolls that
 * list to its end through scrollToEnd. The prayer roll test then looks in the tools service's log
 * and posted data for the name it entered.
 */
package org.valnoria.ldstools.ux.temple

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.main.MainActivity
import org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollViewModel
import stubs.ShadowNativeSharedCounter

/**
 * Temples from Home's Temples tile: my temple's details, its ordinance schedule and dedicatory prayer; all temples
 * and another temple's details; the prayer roll, whose names reach the tools stand-in; the digital recommend and
 * its photo. On a phone's screen: my temple's list is scrolled as a finger would, to reach its lower rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class TempleJobTest {
    /**
     * Fails with a NullPointerException when AppHost.screen finds no current screen.
     */
    private fun MainActivity.screen(): Fragment =
        AppHost.screen(this)!!

    /** Home, the Temples tile: my temple's details, scrolled to their end. */
    private fun myTemple(): MainActivity {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_TEMPLES")
        // The wait comes first because scrollToEnd must find a scrollable node whose subtree shows
        // this text; its first throws NoSuchElementException otherwise.
        AppHost.idleUntil { "555-0190" in AppHost.screenTexts(home) }
        scrollToEnd(home, "555-0190")
        return home
    }

    @Test
    fun myTempleShowsItsOrdinanceSchedule() {
        val home = myTemple()
        AppHost.tapText(home, home.getString(R.string.ordinance_schedule))
        AppHost.idleUntil { AppHost.screenTexts(home).containsAll(listOf(home.getString(R.string.temple_ordinance_schedule), "Maple Grove Temple")) }
    }

    @Test
    fun dedicationShowsItsPrayer() {
        val home = myTemple()
        AppHost.tapText(home, home.getString(R.string.temple_dedication))
        AppHost.idleUntil { "President Alan R. Whitfield" in AppHost.screenTexts(home) }
    }

    @Test
    fun allTemplesOpensAnotherTemple() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_TEMPLES")
        AppHost.tapText(home, home.getString(R.string.all))
        AppHost.tapText(home, "Cedar Ridge Temple")
        AppHost.idleUntil { "555-0290" in AppHost.screenTexts(home) }
    }

    @Test
    fun prayerRollNamesReachTheService() {
        val home = myTemple()
        AppHost.tapText(home, home.getString(R.string.prayer_roll))
        // Waits for Submit so the prayer roll screen is current before its view model is looked
        // up. The name is then set through the first field's onTextChanged, and first() throws if
        // there are no fields.
        AppHost.idleUntil { home.getString(R.string.submit) in AppHost.screenTexts(home) }
        // the user types a name in the first field
        ViewModelProvider(home.screen())[PrayerRollViewModel::class.java].uiState.namesFlow.value.first().onTextChanged("Ana Silva")
        val tools = SyncedApp.stubs.tools
        val earlier = tools.log.size
        AppHost.tapText(home, home.getString(R.string.submit))
        // drop(earlier) limits the search to entries logged after the submit tap, and a longer
        // 60_000 limit is passed for it.
        AppHost.idleUntil(60_000) { "POST v5/temples/prayerroll" in tools.log.drop(earlier) }
        // The posted list is copied out while holding the lock of the map that data() returns, and
        // each entry is cast to a map. A missing posted list fails the cast.
        val posted = synchronized(tools.data()) { (tools.data()["posted"] as List<*>).map { it as Map<*, *> } }
        assertTrue(posted.any { it["path"] == "v5/temples/prayerroll" && "Ana Silva" in it["body"].toString() })
    }

    @Test
    fun digitalRecommendOpensItsPhoto() {
        val home = myTemple()
        AppHost.tapText(home, home.getString(R.string.temple_recommend))
        AppHost.idleUntil { "Valid through June 2027" in AppHost.screenTexts(home) }
        AppHost.tapText(home, "Carter, Daniel")
        AppHost.idleUntil { home.getString(R.string.photo) in AppHost.screenTexts(home) }
    }

    /** A finger's swipe up the list of [activity] that shows [text], to the list's end. */
    private fun scrollToEnd(activity: Activity, text: String) {
        // Takes the first node with a vertical scroll range whose own subtree has a Text entry
        // equal to text. The match is exact, not by substring.
        val list = AppHost.semanticsNodes(activity.window.decorView).first { node ->
            SemanticsProperties.VerticalScrollAxisRange in node.config &&
                AppHost.semanticsNodes(node).any { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { shown -> shown.text } }
        }
        // One ScrollBy call with a 100_000 pixel y offset, far beyond one screen, so the list is
        // driven toward its end in a single action.
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100_000f)
        // value and maxValue are lambdas read on each poll, so the wait sees the current scroll
        // position until it reaches the maximum.
        AppHost.idleUntil { list.config[SemanticsProperties.VerticalScrollAxisRange].run { value() >= maxValue() } }
    }
}

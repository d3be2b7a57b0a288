/*
 * Five tests of the Missionary tile, each starting from a freshly synced Home. Most checks wait
 * for text on screen. Where a step cannot be driven by text, the test takes the current screen's
 * view model through ViewModelProvider and calls or reads it: the referral list's remove action,
 * the photo's reference flow and the map's state. Outgoing intents are read from the activity's
 * shadow, after waiting until one has been started.
 */
package org.valnoria.ldstools.ux.missionary

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.main.MainActivity
import org.valnoria.ldstools.ux.missionary.map.MapState
import org.valnoria.ldstools.ux.missionary.map.MissionMapViewModel
import org.valnoria.ldstools.ux.missionary.photo.MissionaryPhotoViewModel
import org.valnoria.ldstools.ux.missionary.referral.list.MissionaryReferralListViewModel
import stubs.ShadowNativeSharedCounter

/**
 * Missionary from Home: the referrals, a referral's details with its status, the mission office's email, and a
 * referral removed (reaching the tools stand-in); the ward's assigned and serving missionaries with a missionary's
 * photo; the mission's map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class MissionaryJobTest {
    /**
     * The fragment currently shown; !! fails the test at once if no screen is shown.
     */
    private fun MainActivity.screen(): Fragment =
        AppHost.screen(this)!!

    @Test
    fun referralOpensItsDetails() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_MISSIONARY")
        AppHost.tapText(home, "Jordan Lee")
        AppHost.idleUntil { "Utah Maple Grove Mission" in AppHost.screenTexts(home) }
        // The status is matched at the end of a row, so a row with a label before the status still
        // counts.
        AppHost.idleUntil { AppHost.screenTexts(home).any { it.endsWith(home.getString(R.string.referral_not_contacted)) } }
        // Up navigation returns to the referral list; another referral showing there confirms it.
        AppHost.tap(home, "UpNavigationButton")
        AppHost.idleUntil { "Priya Patel" in AppHost.screenTexts(home) }
    }

    @Test
    fun missionEmailOpensTheMailApp() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_MISSIONARY")
        AppHost.tapText(home, "Jordan Lee")
        AppHost.tapText(home, MISSION_EMAIL)
        AppHost.idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        // The mail intent must carry exactly one address, in EXTRA_EMAIL as a string array.
        assertEquals(listOf(MISSION_EMAIL), shadowOf(home).nextStartedActivity.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
    }

    @Test
    fun removedReferralReachesTheService() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_MISSIONARY")
        AppHost.idleUntil { "Tom Becker" in AppHost.screenTexts(home) }
        // Tom Becker's card menu: Remove (what the menu item calls), then the dialog's Remove
        val uiState = ViewModelProvider(home.screen())[MissionaryReferralListViewModel::class.java].referralUiState
        // The referral is picked by uuid; first throws if the list lacks it. This opens the
        // confirmation dialog whose Remove is tapped below.
        uiState.onRemoveClicked(uiState.referralFlow.value.first { it.referral.uuid == "ref-0003" })
        val tools = SyncedApp.stubs.tools
        // Recorded before the dialog is confirmed, so only the DELETE the confirmation causes is
        // matched.
        val earlier = tools.log.size
        AppHost.tapText(home, home.getString(R.string.remove))
        AppHost.idleUntil { "DELETE v5/referrals/ref-0003" in tools.log.drop(earlier) }
        // The removed card must also leave the list.
        AppHost.idleUntil { "Tom Becker" !in AppHost.screenTexts(home) }
    }

    @Test
    fun missionariesShowTheirPhoto() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_MISSIONARY")
        AppHost.tapText(home, home.getString(R.string.missionaries))
        AppHost.idleUntil { AppHost.screenTexts(home).containsAll(listOf("Elder Tyler Moss", "Sister Kari Olsen")) }
        AppHost.tapText(home, home.getString(R.string.serving_missionaries))
        // Serving missionaries are listed with their mission, so both texts are awaited.
        AppHost.idleUntil { AppHost.screenTexts(home).containsAll(listOf("Elder Joshua Park", "Brazil Sao Paulo North Mission")) }
        AppHost.tapText(home, "Elder Joshua Park")
        // the photo viewer's title: the missionary's preferred name
        AppHost.idleUntil { AppHost.screenTexts(home).let { "Joshua Park" in it && home.getString(R.string.serving_missionaries) !in it } }
        val photo = ViewModelProvider(home.screen())[MissionaryPhotoViewModel::class.java]
        // The photo reference loads in the background, so it is awaited before the assert.
        AppHost.idleUntil { photo.photoRefFlow.value != null }
        assertNotNull(photo.photoRefFlow.value)
    }

    @Test
    fun missionMapShowsTheMission() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_MISSIONARY")
        AppHost.tapText(home, home.getString(R.string.missionaries))
        AppHost.tapText(home, home.getString(R.string.map))
        AppHost.idleUntil { "Utah Maple Grove Mission" in AppHost.screenTexts(home) }
        val map = ViewModelProvider(home.screen())[MissionMapViewModel::class.java]
        // Success means the mission's map data loaded; the wait itself is the check.
        AppHost.idleUntil { map.uiState.mapData.value is MapState.Success }
    }

    private companion object {
        /**
         * Used both as the text tapped on the referral's details and as the single address the
         * mail intent must carry.
         */
        const val MISSION_EMAIL = "utah.maplegrove@missionary.example.org"
    }
}

/*
 * Checks the directory screen reached from Home's tile. One test covers sort order, the
 * heads-of-household filter, the show-photos option and search. The other switches the unit to a
 * mission era and checks the email intent that screen starts. Most checks read the on-screen texts
 * through texts. The photo option is read from DirectoryListViewModel's state instead, because
 * toggling it changes no text.
 */
package org.valnoria.ldstools.ux.directory

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.directory.list.DirectoryListViewModel
import org.valnoria.ldstools.ux.main.MainActivity
import stubs.ShadowNativeSharedCounter

/** The directory from Home: the ward's list (sort, filter, display options, search); a mission's list emails its returned missionaries. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class DirectoryJobTest {
    /**
     * Gives the current screen's texts in screen order, which the index comparison below depends
     * on.
     */
    private fun texts(home: MainActivity) = AppHost.screenTexts(home)

    @Test
    fun directoryListSortsFiltersShowsPhotosAndSearches() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_DIRECTORY")
        AppHost.idleUntil { "Nguyen, Minh" in texts(home) }
        // by household, Sam (15) comes before Lily (8); by name, Lily first
        AppHost.tapText(home, home.getString(R.string.household))
        AppHost.tapText(home, home.getString(R.string.name))
        // Passes only when the first name's index lies from 0 up to, but not including, the second
        // name's index. A missing first name (index -1) therefore fails.
        AppHost.idleUntil { texts(home).let { it.indexOf("Carter, Lily") in 0 until it.indexOf("Carter, Sam") } }
        AppHost.tapText(home, home.getString(R.string.mp_filters))
        AppHost.tapText(home, home.getString(R.string.heads_of_household))
        // The filter keeps heads of household only: a member who is not a head must vanish while
        // one who is stays.
        AppHost.idleUntil { texts(home).let { "Carter, Emily" !in it && "Silva, Marco" in it } }

        val list = ViewModelProvider(AppHost.screen(home)!!)[DirectoryListViewModel::class.java].uiState
        // Display options must hold exactly one option; single throws if there are more or none.
        val showPhotos = { list.displayOptionsBottomSheetUiState.optionsFlow.value.single().checked }
        // Keeping the start value lets the wait detect a flip in either direction instead of
        // expecting a fixed state.
        val shown = showPhotos()
        AppHost.tapText(home, home.getString(R.string.display_options))
        AppHost.tapText(home, home.getString(R.string.show_photos))
        AppHost.idleUntil { showPhotos() != shown }

        AppHost.type(home, "Linh")
        // Search must narrow the list: the matching member shows and an unmatched one is gone.
        AppHost.idleUntil { texts(home).let { "Nguyen, Linh" in it && "Silva, Marco" !in it } }
    }

    @Test
    fun missionDirectoryEmailsItsReturnedMissionaries() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_DIRECTORY")
        // the unit chip's sheet lists the user's mission eras beside the ward
        AppHost.tapText(home, "Maple Grove 1st Ward")
        // Choosing the mission era reloads the list with that era's missionaries, awaited by two
        // of their names.
        AppHost.tapText(home, "Japan Tokyo South Mission (2017–2019)")
        AppHost.idleUntil { texts(home).containsAll(listOf("Sato, Kenji", "Hill, Rebecca")) }
        AppHost.tapText(home, home.getString(R.string.email))
        // The wait only peeks at Robolectric's recorded starts, so nextStartedActivity below can
        // still take the intent.
        AppHost.idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        val email = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, email.action)
        // The missionaries' addresses must arrive in BCC in this order, while CC holds one other
        // address.
        assertEquals(listOf("kenji.sato@example.org", "rebecca.hill@example.org"), email.getStringArrayExtra(Intent.EXTRA_BCC)!!.toList())
        assertEquals(listOf("emily.carter@example.org"), email.getStringArrayExtra(Intent.EXTRA_CC)!!.toList())
    }
}

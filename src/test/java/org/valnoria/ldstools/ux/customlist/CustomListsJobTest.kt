/*
 * Drives the custom-lists screens from Home through AppHost taps and typing, then reads the
 * service data in SyncedApp.stubs.tools to check what the app sent. The second test chains several
 * changes on one list: create it, add two members, remove one, rename it, then delete it. After
 * each change it waits for the service data to show that change and for CustomListSyncWorker to be
 * done, so the next change never starts while a write is in flight. The lambdas lists and members
 * re-read the service data under its lock on every call, so each wait sees fresh state.
 */
package org.valnoria.ldstools.ux.customlist

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.lifecycle.ViewModelProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ux.customlist.edit.CustomListEditViewModel
import org.valnoria.ldstools.ux.customlist.view.CustomListViewViewModel
import org.valnoria.ldstools.work.customlist.CustomListSyncWorker
import stubs.ShadowNativeSharedCounter

/** Lists: Home's Lists tile opens the Lists screen, which shows the list that the sync brought. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class CustomListsJobTest {
    @Test
    fun listsTileShowsTheSyncedList() {
        // Each test starts from a Home that has already synced, so opening the Lists tile and
        // waiting for the synced list's name is enough.
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_GROUPS")
        AppHost.idleUntil { "Ministering Visits" in AppHost.screenTexts(home) }
    }

    /** A list is created, gets members, is renamed and deleted: the changes reach the tools stand-in. */
    @Test
    fun listIsCreatedFilledRenamedAndDeleted() {
        val home = SyncedApp.home()
        val tools = SyncedApp.stubs.tools
        // Reads the service's lists while holding the lock on the data map itself, and casts each
        // entry to a map; a cast fails if the data's shape changes.
        val lists = { synchronized(tools.data()) { (tools.data()["lists"] as List<*>).map { it as Map<*, *> } } }
        // Gives the string form of the created list's members, or the text null when no such list
        // exists (or when two share the name, since singleOrNull returns null then); the contains
        // checks below stay false until the list arrives.
        val members = { lists().singleOrNull { it["name"] == "Youth Leaders" }?.get("members").toString() }
        AppHost.tap(home, "Tile_GROUPS")
        // After OK the new list's editor is open, and the typed text goes into its member search,
        // which the next taps pick from.
        AppHost.tapText(home, home.getString(R.string.create_list))
        AppHost.type(home, "Youth Leaders")
        AppHost.tapText(home, home.getString(R.string.ok))
        AppHost.type(home, "Sam")
        AppHost.tapText(home, "Carter, Sam")
        AppHost.type(home, "Linh")
        AppHost.idleUntil { "Carter, Sam" !in AppHost.screenTexts(home) } // the search shows Linh alone
        AppHost.tapText(home, "Nguyen, Linh")
        // Linh reached the stand-in and the list's writes are done: each write's answer replaces the list's local copy
        // (ListRepository.putListToServer), so a removal or deletion made while one is on its way would be undone, as on a device
        val writing = { !AppHost.workDone(home, CustomListSyncWorker::class) }
        AppHost.idleUntil(60_000) { "p-0004-linh" in members() && !writing() }
        // Clearing the search brings back the list's own rows, which the edit view model's item
        // flow then holds.
        AppHost.type(home, "") // the list's rows again
        val edit = ViewModelProvider(AppHost.screen(home)!!)[CustomListEditViewModel::class.java].uiState
        AppHost.idleUntil { edit.customListItemFlow.value.size == 2 }
        // Calls the row's delete handler directly with index 1, the second row, which is the
        // member added last; the Undo text that appears proves the delete was taken.
        edit.onDeleteClicked(1, "p-0004-linh", "Nguyen, Linh") // Linh's row's Delete
        AppHost.idleUntil { home.getString(R.string.undo) in AppHost.screenTexts(home) }
        // Waits until the service holds only the first member and no write is running, so the
        // rename starts from a settled list.
        AppHost.idleUntil(60_000) { "p-0004-linh" !in members() && "p-0003-sam" in members() && !writing() }
        AppHost.tapText(home, home.getString(R.string.edit))
        AppHost.type(home, "Youth Council")
        AppHost.tapText(home, home.getString(R.string.ok))
        // The rename must keep the remaining member, so one list entry must match both the new
        // name and that member's id.
        AppHost.idleUntil(60_000) { lists().any { it["name"] == "Youth Council" && "p-0003-sam" in it["members"].toString() } && !writing() }

        // Back returns to the Lists screen, where the renamed list is opened by its new name.
        home.onBackPressedDispatcher.onBackPressed()
        AppHost.tapText(home, "Youth Council")
        AppHost.idleUntil { "Carter, Sam" in AppHost.screenTexts(home) }
        val list = ViewModelProvider(AppHost.screen(home)!!)[CustomListViewViewModel::class.java].uiState
        // Finds the Delete action among the app bar's icon items by its vector and invokes it;
        // single throws unless exactly one such icon exists.
        list.menuItemsFlow.value.filterIsInstance<AppBarMenuItem.Icon>().single { it.imageVector == Icons.Filled.Delete }.action() // the overflow menu's Delete
        AppHost.tapText(home, home.getString(R.string.ok))
        // Deletion counts as done only once no service list carries the new name.
        AppHost.idleUntil(60_000) { lists().none { it["name"] == "Youth Council" } }
    }
}

/*
 * Checks that Home's Profile tile opens the user's profile with the Contact tab's address card
 * showing. The only check is a wait for the full address line among the screen texts, and that
 * wait fails if the text never appears.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.SyncedApp
import stubs.ShadowNativeSharedCounter

/** Profile: Home's Profile tile opens the user's profile on its Contact tab, whose address card (a map and the address) shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class ContactTabJobTest {
    @Test
    fun profileTileShowsTheContactTab() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_PROFILE")
        AppHost.idleUntil { "12 Oak Lane, Maple Grove, UT 84000" in AppHost.screenTexts(home) }
    }
}

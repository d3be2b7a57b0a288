/*
 * Taps Home's organizations tile, waits for the ward and some of its organizations, scrolls to
 * one, opens it, and waits for a member holding one of its callings.
 */
package org.valnoria.ldstools.ux.organization

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.SyncedApp
import stubs.ShadowNativeSharedCounter

/** Organizations: Home's tile opens on the user's ward and lists its organizations; one shows its callings and who holds them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class OrganizationJobTest {
    @Test
    fun organizationShowsItsCallings() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_ORGANIZATIONS")
        AppHost.idleUntil { AppHost.screenTexts(home).containsAll(listOf("Maple Grove 1st Ward", "Bishopric", "Relief Society")) }
        // Scrolls to a lower row and then back to the target, so the target row is composed when
        // tapText looks for it.
        AppHost.scrollTo(home, "Primary")
        AppHost.scrollTo(home, "Relief Society")
        AppHost.tapText(home, "Relief Society")
        AppHost.idleUntil { AppHost.screenTexts(home).let { "Carter, Emily" in it } }
    }
}

/*
 * Walks from Home's missionary tile to the serving missionaries list and taps a member whose
 * record the user can't see. Each result is checked by polling the current route or the screen's
 * texts with AppHost.idleUntil rather than by asserting once.
 */
package org.valnoria.ldstools.ux.security

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import stubs.ShadowNativeSharedCounter

/**
 * The security message from Home: a service missionary on the serving list whose record the user can't see (Ethan
 * Brooks, who moved out of the ward) opens no profile but the message that the info is unavailable; its OK goes back
 * to the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class SecurityMessageJobTest {
    @Test
    fun unavailableMemberShowsTheMessage() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_MISSIONARY")
        AppHost.tapText(home, home.getString(R.string.missionaries))
        AppHost.tapText(home, home.getString(R.string.serving_missionaries))
        // Remembered before the tap, so the last wait proves that OK returns to this same list
        // route and not to Home or elsewhere.
        val list = AppHost.route(home)
        AppHost.tapText(home, "Elder Ethan Brooks")
        // The route is checked first: reaching the security message's route shows that no profile
        // opened, before its text is looked for.
        AppHost.idleUntil { AppHost.route(home) == SecurityMessageRoute.routeDefinition.value }
        AppHost.idleUntil { home.getString(R.string.info_unavailable) in AppHost.screenTexts(home) }
        AppHost.tapText(home, home.getString(R.string.ok))
        AppHost.idleUntil { AppHost.route(home) == list }
    }
}

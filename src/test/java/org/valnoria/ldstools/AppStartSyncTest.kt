/*
 * Runs a new user's whole path from SignInActivity through sign-in, first sync and PIN creation,
 * and checks that it lands on MainActivity. It then reads Home's tile list from the Home
 * fragment's HomeViewModel. Because the synced tiles arrive asynchronously, the test waits until
 * the list's first three types match the order the stub servers send.
 */
package org.valnoria.ldstools

import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.ldstools.ux.auth.SignInActivity
import org.valnoria.ldstools.ux.home.HomeViewModel
import org.valnoria.ldstools.ux.main.MainActivity
import org.valroro.membertools.shared.sync.data.TileType
import stubs.ShadowNativeSharedCounter
import stubs.StubServers

/** A new user's sign-in, first sync and new PIN, to Home with the synced tiles (its own JVM: the sign-in stays in it). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class AppStartSyncTest {
    private val stubs = StubServers.start(StubServers.DEFAULT_PORT)

    @After
    fun stop() = stubs.stop()

    @Test
    fun signInSyncsAndOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        AppHost.startProviders()
        val signIn = AppHost.start(SignInActivity.getIntent(app)) as SignInActivity
        // signInAndSync also creates the PIN, so the activity it returns is the one shown after
        // that step.
        val home = AppHost.signInAndSync(signIn, "bishop.carter", "Password1!")
        assertEquals(MainActivity::class.java, home.javaClass)
        // Home shows the stand-in's tiles in its order (the app's default order starts DIRECTORY, MESSAGES, ORGANIZATIONS)
        val homeFragment = AppHost.screen(home as MainActivity)!!
        // With the fragment as owner, ViewModelProvider returns the HomeViewModel held in that
        // fragment's store and creates it only if it is absent.
        val tiles = ViewModelProvider(homeFragment)[HomeViewModel::class.java].uiState.tilesFlow
        // Only the first three types are compared, so tiles further down the list do not affect
        // the check.
        AppHost.idleUntil { tiles.value.take(3).map { it.type } == listOf(TileType.DIRECTORY, TileType.CALENDAR, TileType.GROUPS) }
    }
}

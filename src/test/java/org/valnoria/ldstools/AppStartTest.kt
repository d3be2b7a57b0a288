package org.valnoria.ldstools

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.valnoria.ldstools.ux.auth.SignInActivity
import org.valnoria.ldstools.ux.main.MainActivity
import stubs.ShadowNativeSharedCounter
import stubs.StubServers

/** The app's start as a new user meets it: App, its start-up work and the launcher, then sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class AppStartTest {
    private var stubs: StubServers? = null

    @After
    fun stop() {
        stubs?.stop()
    }

    @Test
    fun freshStartOpensSignIn() {
        AppHost.startProviders()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.idleUntil { main.isFinishing }
        assertEquals(SignInActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun wrongPasswordShowsTheInvalidPasswordMessage() {
        stubs = StubServers.start(StubServers.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        AppHost.startProviders()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, SignInActivity.getIntent(app)).setup().get()
        AppHost.signIn(signIn, "bishop.carter", "not-the-password")
        val message = app.getString(org.valnoria.ldsaccount.R.string.signin_invalid_password)
        AppHost.idleUntil { message in AppHost.screenTexts() }
        assertTrue(!signIn.isFinishing)
    }
}

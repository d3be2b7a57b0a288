/*
 * Checks that a failed sign-in leaves the user on the sign-in screen with the error shown. The
 * stub servers start when the test instance is built and stop after each test. The test then waits
 * until the invalid-password string appears among the screen's texts.
 */
package org.valnoria.ldstools

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.ldstools.ux.auth.SignInActivity
import stubs.ShadowNativeSharedCounter
import stubs.StubServers

/** Sign-in with a wrong password, in a process of its own (a process keeps its sign-in state). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class AppStartSignInTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own servers on the
     * fixed port, and stop() frees that port for the next one.
     */
    private val stubs = StubServers.start(StubServers.DEFAULT_PORT)

    @After
    fun stop() = stubs.stop()

    @Test
    fun wrongPasswordShowsTheInvalidPasswordMessage() {
        val app = RuntimeEnvironment.getApplication()
        AppHost.startProviders()
        val signIn = AppHost.start(SignInActivity.getIntent(app)) as SignInActivity
        AppHost.signIn(signIn, "bishop.carter", "not-the-password")
        // The message is read from the account library's resources, so the check follows the text
        // for the current locale rather than a copy of it.
        val message = app.getString(org.valnoria.ldsaccount.R.string.signin_invalid_password)
        AppHost.idleUntil { message in AppHost.screenTexts() }
        // isFinishing false means the failed attempt did not close SignInActivity.
        assertTrue(!signIn.isFinishing)
    }
}

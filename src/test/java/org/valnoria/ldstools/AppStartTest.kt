/*
 * Checks what a user with no saved sign-in sees on first launch. After the start-up providers run,
 * MainActivity is driven through its lifecycle and the test waits for it to finish itself. The
 * intent it started must name SignInActivity.
 */
package org.valnoria.ldstools

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.valnoria.ldstools.ux.auth.SignInActivity
import org.valnoria.ldstools.ux.main.MainActivity
import stubs.ShadowNativeSharedCounter

/** The app's start as a new user meets it: App, its start-up work and the launcher, then sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class AppStartTest {
    @Test
    fun freshStartOpensSignIn() {
        AppHost.startProviders()
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // does.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.idleUntil { main.isFinishing }
        // nextStartedActivity returns the intent the shadow recorded. If it has no component,
        // className is null and the assertion fails.
        assertEquals(SignInActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}

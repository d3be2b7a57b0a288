/*
 * Reads the device's Firebase messaging token after the first sync and judges push registration by
 * searching all of the push service's registrations for it, both before and after a confirmed
 * reset data. The sign-in activity that the reset leads to is then used for a sign-in with a
 * text-message code.
 */
package org.valnoria.ldstools.ux.signout

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.auth.SignInActivity
import org.valnoria.ldstools.ux.sync.options.SyncOptionsActivity
import stubs.ShadowNativeSharedCounter

/**
 * Sign-out from Settings (reset data, confirmed) ends at the sign-in screen and removes the device's registration for push
 * (which the first sync made); a user with two-step verification then signs in there with the text-message code, and the
 * sync options of a new user open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class SignOutJobTest {
    @Test
    fun signOutThenSignInWithTextMessageCode() {
        val app = RuntimeEnvironment.getApplication()
        val home = SyncedApp.home()
        // Task.result throws IllegalStateException if the token task hasn't completed, so the
        // token must be available once Home is shown.
        val token = FirebaseMessaging.getInstance().token.result
        val registered = { SyncedApp.stubs.push.registrations.values.any { it["deviceRegistrationToken"] == token } }
        // Asserting the registration first keeps the later wait for !registered() from passing
        // when none was ever made.
        assertTrue(registered())
        AppHost.tap(home, "DrawerEntry_SETTINGS")
        AppHost.tapText(home, app.getString(R.string.pref_reset_data))
        AppHost.tapText(home, app.getString(R.string.ok).toUpperCase(Locale.current))
        // follow's result is cast, so landing on any other activity fails here with a
        // ClassCastException.
        val signIn = AppHost.follow(home) as SignInActivity
        AppHost.idleUntil { !registered() }

        AppHost.signIn(signIn, "linh.nguyen", "Password2!", smsCode = "123456")
        AppHost.idleUntil(30_000) { shadowOf(signIn).peekNextStartedActivity()?.component?.className == SyncOptionsActivity::class.java.name }
    }
}

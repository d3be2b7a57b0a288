package org.valnoria.ldstools

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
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
import org.valnoria.ldsaccount.model.domain.Password
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.ux.okta.SignInViewModel
import org.valnoria.ldstools.core.common.config.NetworkEnvironment
import org.valnoria.ldstools.startup.ToolsConfigInitializer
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
        runBlocking { EntryPoints.get(app, ToolsConfigInitializer.Injector::class.java).toolsConfig.setNetworkEnvironment(NetworkEnvironment.TEST) }
        AppHost.startProviders()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, SignInActivity.getIntent(app)).setup().get()
        val viewModel = ViewModelProvider(signIn)[SignInViewModel::class.java]
        val username = viewModel.signInUsername(Username("bishop.carter"))
        AppHost.idleUntil { username.isCompleted }
        val password = viewModel.signInPassword(Password("not-the-password"))
        AppHost.idleUntil { password.isCompleted }
        val message = app.getString(org.valnoria.ldsaccount.R.string.signin_invalid_password)
        AppHost.idleUntil { message in AppHost.screenTexts() }
        assertTrue(!signIn.isFinishing)
    }
}

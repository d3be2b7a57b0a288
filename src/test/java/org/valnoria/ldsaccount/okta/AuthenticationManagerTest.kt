package org.valnoria.ldsaccount.okta

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.ldsaccount.model.domain.Password
import org.junit.Assert.assertTrue
import org.valnoria.ldsaccount.model.domain.OktaSessionToken
import org.valnoria.ldsaccount.model.domain.Username
import stubs.AndroidKeyStoreStandIn
import stubs.ShadowNativeSharedCounter
import stubs.StubServers

/** Primary sign-in (username and password) against the sign-in stand-in, as the sign-in screens drive it, then the session token traded for the account's tokens, kept in the encrypted prefs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class AuthenticationManagerTest {
    private val servers = StubServers.start(0).also { AndroidKeyStoreStandIn.install() }
    private val manager = servers.authenticationManager(RuntimeEnvironment.getApplication())

    @After
    fun stop() = servers.stop()

    @Test
    fun signInRefusesWrongCredentialsAndOpensASessionForRightOnes() = runBlocking {
        assertEquals(OktaRequestResult.INVALID_CREDENTIALS, manager.signIn(STAND_IN_USER, Password("wrong")).requestResult)
        // A blank username on its own gives NO_CREDENTIALS rather than INVALID_CREDENTIALS.
        assertEquals(OktaRequestResult.NO_CREDENTIALS, manager.signIn(" ").requestResult)
        val result = manager.signIn(STAND_IN_USER, STAND_IN_PASSWORD)
        assertEquals(OktaRequestResult.OK, result.requestResult)
        assertFalse(result.sessionToken.isNullOrBlank())
        // The session token is exchanged under the same username before isSignedIn is asserted.
        assertTrue(manager.signInSessionToken(Username(STAND_IN_USER), OktaSessionToken(result.sessionToken!!)))
        assertTrue(manager.isSignedIn())
    }
}

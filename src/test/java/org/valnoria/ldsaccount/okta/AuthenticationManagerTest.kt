/*
 * Checks AuthenticationManager against local servers from StubServers, signing in and out as the
 * app's sign-in flow does. Each test gets new servers and a new manager, because JUnit builds a
 * fresh instance of the class per test and the fields create them. The first test tries refused
 * credentials, then a good sign-in, then trades the returned session token. The second signs in,
 * removes the account id from OauthPrefs, then signs out and checks that the state and the id list
 * agree.
 */
package org.valnoria.ldsaccount.okta

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import stubs.AndroidKeyStoreStandIn
import stubs.ShadowNativeSharedCounter
import stubs.StubServers

/** Primary sign-in (username and password) against the sign-in stand-in, as the sign-in screens drive it, then the session token traded for the account's tokens, kept in the encrypted prefs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class AuthenticationManagerTest {
    /**
     * AndroidKeyStoreStandIn.install() runs inside also, after the servers start and before the
     * next line builds the manager from them, so these two fields must stay in this order.
     */
    private val servers = StubServers.start(0).also { AndroidKeyStoreStandIn.install() }
    private val manager = servers.authenticationManager(RuntimeEnvironment.getApplication())

    @After
    fun stop() = servers.stop()

    @Test
    fun signInRefusesWrongCredentialsAndOpensASessionForRightOnes() = runBlocking {
        // A wrong password gives INVALID_CREDENTIALS, while a blank username passed to the
        // one-argument overload gives NO_CREDENTIALS.
        assertEquals(OktaRequestResult.INVALID_CREDENTIALS, manager.signIn(STAND_IN_USER, Password("wrong")).requestResult)
        assertEquals(OktaRequestResult.NO_CREDENTIALS, manager.signIn(" ").requestResult)
        val result = manager.signIn(STAND_IN_USER, STAND_IN_PASSWORD)
        assertEquals(OktaRequestResult.OK, result.requestResult)
        assertFalse(result.sessionToken.isNullOrBlank())
        // The !! is covered by the non-blank check above; isSignedIn is only expected true once
        // the session token has been traded here.
        assertTrue(manager.signInSessionToken(Username(STAND_IN_USER), OktaSessionToken(result.sessionToken!!)))
        assertTrue(manager.isSignedIn())
    }

    @Test
    fun signOutClearsAnAccountMissingFromTheAccountList() = runBlocking {
        assertTrue(manager.signInStandInUser())
        val churchAccountId = manager.getCurrentChurchAccountId()!!
        // This leaves the account signed in but gone from the stored account list, the case the
        // test name describes.
        OauthPrefs.getInstance(RuntimeEnvironment.getApplication()).removeChurchAccountId(churchAccountId)
        // a sign-out that hangs (an edit of the store inside its own edit) fails here instead of holding the run
        val signOut = CoroutineScope(Dispatchers.IO).async { manager.signOut(churchAccountId) }
        // 60_000 ms is one minute; withTimeout throws if signOut has not finished by then, which
        // fails the test.
        withTimeout(60_000) { signOut.await() }
        assertEquals(SignInState.SIGNED_OUT, manager.getSignInState(churchAccountId))
        // first() reads the flow's current list; the !! expects it to emit a non-null list even
        // after the id was removed.
        assertFalse(manager.churchAccountIdsFlow().first()!!.contains(churchAccountId))
    }
}

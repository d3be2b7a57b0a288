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
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import stubs.StubServers

/** Primary sign-in (username and password) against the sign-in stand-in, as the sign-in screens drive it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticationManagerTest {
    private val servers = StubServers.start(0)
    private val manager = AuthenticationManager(
        RuntimeEnvironment.getApplication(),
        OauthConfiguration.testWithCmisId.copy(
            baseUri = servers.signInBase(),
            discoveryUri = "${servers.signInBase()}/oauth2/default/.well-known/openid-configuration",
        ),
    )

    @After
    fun stop() = servers.stop()

    @Test
    fun signInRefusesWrongCredentialsAndOpensASessionForRightOnes() = runBlocking {
        assertEquals(OktaRequestResult.INVALID_CREDENTIALS, manager.signIn("bishop.carter", Password("wrong")).requestResult)
        assertEquals(OktaRequestResult.NO_CREDENTIALS, manager.signIn(" ").requestResult)
        val result = manager.signIn("bishop.carter", Password("Password1!"))
        assertEquals(OktaRequestResult.OK, result.requestResult)
        assertFalse(result.sessionToken.isNullOrBlank())
    }
}

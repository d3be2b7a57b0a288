package org.valnoria.ldsaccount.okta

import android.app.Application
import org.valnoria.ldsaccount.model.domain.OktaSessionToken
import org.valnoria.ldsaccount.model.domain.Password
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import stubs.StubServers

/** Test side: the stand-in's account, and the app's AuthenticationManager pointed at the sign-in stand-in. */
const val STAND_IN_USER = "bishop.carter"
/**
 * This can't be const, since Password is neither a String nor a primitive type.
 */
val STAND_IN_PASSWORD = Password("Password1!")

fun StubServers.authenticationManager(application: Application) = AuthenticationManager(
    application,
    OauthConfiguration.testWithCmisId.copy(
        baseUri = signInBase(),
        discoveryUri = "${signInBase()}/oauth2/default/.well-known/openid-configuration",
    ),
)

/** Signs the stand-in's account in as the sign-in screens do: password, then the session token traded for tokens. */
suspend fun AuthenticationManager.signInStandInUser(): Boolean =
    signInSessionToken(Username(STAND_IN_USER), OktaSessionToken(signIn(STAND_IN_USER, STAND_IN_PASSWORD).sessionToken!!))

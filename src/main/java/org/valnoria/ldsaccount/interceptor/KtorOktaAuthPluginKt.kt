/*
 * Installs an HttpSend interceptor that decides, for each outgoing request, which bearer token to
 * attach before executing it. The signed-in user's token comes first, then an application client
 * token. Otherwise the request is sent unchanged or short-circuited with a synthetic response. Its
 * nonstandard status code (481–484) states why no token was added. The three flags and the sign-in
 * state read from AuthenticationManager choose the path.
 */
@file:JvmName("KtorOktaAuthPluginKt")

package org.valnoria.ldsaccount.interceptor

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.bearerAuth
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.first
import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState

fun HttpClient.installOktaAuthPlugin(
    authenticationManager: AuthenticationManager,
    useUserToken: Boolean = true,
    useClientToken: Boolean = true,
    requireToken: Boolean = true,
): HttpClient {
    plugin(HttpSend).intercept { builder ->
        val churchAccountId = authenticationManager.currentChurchAccountIdFlow().first()
        // Sign-in state and token are looked up again on every request, so changes take effect
        // without reinstalling the plugin.
        if (useUserToken && churchAccountId != null && authenticationManager.getSignInState(churchAccountId) == SignInState.SIGNED_IN) {
            val oauthToken = authenticationManager.getUserToken(churchAccountId)?.value
            // A signed-in user with a null or blank token gets 481 and does not fall back to the
            // client token.
            return@intercept if (oauthToken.isNullOrBlank()) {
                createFailedResponse(
                    requestBuilder = builder,
                    code = HttpStatusCode(
                        value = 481,
                        description = "Unable to add oauthToken to request (oauthToken is null or blank)"
                    ),
                )
            } else {
                builder.bearerAuth(oauthToken)
                execute(builder)
            }
        } else if (useUserToken && churchAccountId != null) {
            // user is known but not signed in: report the reason the user token is missing
            return@intercept when (authenticationManager.getSignInState(churchAccountId)) {
                // The state is read a second time here, so this case applies only if it turned
                // SIGNED_IN since the check above; a blank token is then reported as 484.
                SignInState.SIGNED_IN -> {
                    val oauthToken = authenticationManager.getUserToken(churchAccountId)?.value
                    if (oauthToken.isNullOrBlank()) {
                        createFailedResponse(
                            requestBuilder = builder,
                            code = HttpStatusCode(
                                value = 484,
                                description = "Failed to refresh token"
                            ),
                        )
                    } else {
                        builder.bearerAuth(oauthToken)
                        execute(builder)
                    }
                }

                SignInState.EXPIRED ->
                    createFailedResponse(
                        requestBuilder = builder,
                        code = HttpStatusCode(
                            value = 482,
                            description = "Unable to add oauthToken to request (Token Expired)"
                        ),
                    )

                SignInState.SIGNED_OUT ->
                    createFailedResponse(
                        requestBuilder = builder,
                        code = HttpStatusCode(
                            value = 481,
                            description = "Unable to add oauthToken to request (Signed Out)"
                        ),
                    )
            }
        } else if (useClientToken) {
            // Reached when user tokens are disabled or no account id is known. A known user who is
            // signed out or expired never gets here while useUserToken is true.
            val clientToken = getClientToken(authenticationManager)?.value
            return@intercept if (clientToken.isNullOrBlank()) {
                createFailedResponse(
                    requestBuilder = builder,
                    code = HttpStatusCode(
                        value = 481,
                        description = "Unable to sign-in and authenticate client credentials"
                    ),
                )
            } else {
                builder.bearerAuth(clientToken)
                execute(builder)
            }
        } else if (requireToken) {
            // 483 is returned only when neither token source applies and requireToken is true.
            return@intercept createFailedResponse(
                requestBuilder = builder,
                code = HttpStatusCode(
                    value = 483,
                    description = "Unable to add Okta token to request"
                ),
            )
        } else {
            // With requireToken false, the request goes out with no bearer token added by this
            // interceptor.
            return@intercept execute(builder)
        }
    }
    return this
}

private suspend fun getClientToken(authenticationManager: AuthenticationManager): ClientToken? {
    // Signs the application in only if it is not already signed in; a failed sign-in yields null,
    // which the caller reports as 481.
    if (!authenticationManager.isAppSignedIn() && !authenticationManager.signInApplication()) {
        return null
    } else {
        return authenticationManager.getClientToken()
    }
}

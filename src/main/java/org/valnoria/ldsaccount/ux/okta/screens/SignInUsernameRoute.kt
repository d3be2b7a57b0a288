/*
 * Defines one navigation route object, passing the name "username" to SimpleNavComposeRoute.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import org.valnoria.ldsaccount.ui.navigation.SimpleNavComposeRoute

internal object SignInUsernameRoute : SimpleNavComposeRoute("username")

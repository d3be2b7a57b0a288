/*
 * Defines one navigation route object, passing the name "mfaOptions" to SimpleNavComposeRoute.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import org.valnoria.ldsaccount.ui.navigation.SimpleNavComposeRoute

internal object SignInMfaOptionsRoute : SimpleNavComposeRoute("mfaOptions")

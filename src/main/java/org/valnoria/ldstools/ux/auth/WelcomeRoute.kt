/*
 * Declares the welcome destination as a simple fragment route named "welcome".
 */
package org.valnoria.ldstools.ux.auth

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object WelcomeRoute : SimpleNavFragmentRoute(null, "welcome")

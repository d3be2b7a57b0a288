/*
 * Declares the navigation route for the router fragment, keyed "initialRouter".
 */
package org.valnoria.ldstools.ux.initialrouter

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object InitialRouterRoute : SimpleNavFragmentRoute("initialRouter")

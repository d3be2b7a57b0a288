package org.valnoria.mobile.navigation

/**
 * A concrete route string, with every argument filled in, that a NavController can navigate to.
 */
data class NavRoute(val value: String)

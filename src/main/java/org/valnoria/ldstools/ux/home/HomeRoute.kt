/*
 * Home screen navigation route named "home", paired with the R.string.home resource.
 */
package org.valnoria.ldstools.ux.home

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object HomeRoute : SimpleNavFragmentRoute("home", R.string.home)

/*
 * Declares the search navigation route from the "search" key and the R.string.search resource.
 */
package org.valnoria.ldstools.ux.search

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object SearchRoute : SimpleNavFragmentRoute("search", R.string.search)

/*
 * Declares a singleton navigation route built from the "leaderResources" key and the nav_reports
 * string.
 */
package org.valnoria.ldstools.ux.reportlist

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object LeaderResourcesRoute : SimpleNavFragmentRoute("leaderResources", R.string.nav_reports)

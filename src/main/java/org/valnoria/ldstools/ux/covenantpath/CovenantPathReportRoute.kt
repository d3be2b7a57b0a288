/*
 * Declares the navigation route and title string for the covenant path progress report screen.
 */
package org.valnoria.ldstools.ux.covenantpath

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object CovenantPathReportRoute : SimpleNavFragmentRoute("leaderResources/covenantPath", R.string.covenant_path_progress)

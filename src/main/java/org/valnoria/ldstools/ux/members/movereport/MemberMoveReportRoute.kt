/*
 * Defines the navigation route for the move report as a fixed path paired with its title string
 * resource.
 */
package org.valnoria.ldstools.ux.members.movereport

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object MemberMoveReportRoute : SimpleNavFragmentRoute("leaderResources/member/move/report", R.string.move_in_and_out_report)

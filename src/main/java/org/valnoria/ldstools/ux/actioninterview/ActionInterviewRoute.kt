/*
 * Declares the navigation route for the action interview list, with its path and title string.
 */
package org.valnoria.ldstools.ux.actioninterview

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

internal object ActionInterviewRoute : SimpleNavFragmentRoute("leaderResources/report/actionInterview", R.string.report_action_interview_list)

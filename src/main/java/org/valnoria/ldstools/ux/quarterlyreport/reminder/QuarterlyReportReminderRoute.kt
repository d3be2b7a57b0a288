/*
 * Navigation route for the reminder screen, built from a fixed path string.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object QuarterlyReportReminderRoute : SimpleNavFragmentRoute("leaderResources/quarterlyReport/reminder")

/*
 * Holds the bottom bar's selected and total counts and enabled flag as flows, plus both send
 * callbacks.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

import kotlinx.coroutines.flow.StateFlow

data class QuarterlyReportReminderBottomBarUiState(
    val selectedFlow: StateFlow<Int>,
    val totalFlow: StateFlow<Int>,
    val enabledFlow: StateFlow<Boolean>,

    val sendTextClick: () -> Unit,
    val sendEmailClick: () -> Unit,
)

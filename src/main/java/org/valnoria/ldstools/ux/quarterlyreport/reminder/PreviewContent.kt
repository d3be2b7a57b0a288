/*
 * Composable lambda that renders QuarterlyReportReminderScreen with the held state and
 * PreviewOnCloseClick, whose invoke does nothing.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

import androidx.compose.runtime.Composable

internal class PreviewContent(private val uiState: QuarterlyReportReminderUiState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        QuarterlyReportReminderScreen(
            uiState = uiState,
            onCloseClick = PreviewOnCloseClick
        )
    }
}

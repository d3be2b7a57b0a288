/*
 * Shows the navigation close icon and passes it the UI state's onBack handler.
 */
package org.valnoria.ldstools.ux.calendar.manage

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon

private class NavCloseIconContent(private val uiState: ManageCalendarsUiState) {
    @Composable
    operator fun invoke() {
        NavCloseIcon(uiState.onBack)
    }
}

/*
 * Bottom sheet states for the agenda; each carries a dismiss callback that receives the state
 * being dismissed.
 */
package org.valnoria.ldstools.ux.calendar.agenda

sealed interface CalendarBottomSheetUiState {
    val onDismiss: (state: CalendarBottomSheetUiState) -> Unit

    data class Help(
        val url: String,
        val onLinkClick: () -> Unit,
        override val onDismiss: (state: CalendarBottomSheetUiState) -> Unit,
    ) : CalendarBottomSheetUiState
}

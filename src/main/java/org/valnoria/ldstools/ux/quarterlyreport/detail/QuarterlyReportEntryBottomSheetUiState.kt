/*
 * An observable, nullable help sheet state, plus a dismissal callback that receives that state.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

import kotlinx.coroutines.flow.StateFlow

data class QuarterlyReportEntryBottomSheetUiState(
    val bottomSheetFlow: StateFlow<HelpBottomSheetState?>,
    val onBottomSheetDismissed: (HelpBottomSheetState?) -> Unit,
)

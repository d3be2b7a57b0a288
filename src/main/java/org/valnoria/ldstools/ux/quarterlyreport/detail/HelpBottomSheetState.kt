/*
 * Pairs a help link with callbacks for clicking that link and for dismissing the sheet.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

data class HelpBottomSheetState(
    val onBottomSheetDismissed: () -> Unit,
    val onLinkClicked: (helpLink: String) -> Unit,
    val helpLink: String,
)

/*
 * Holds the help screen's one callback, for requesting a correction.
 */
package org.valnoria.ldstools.ux.priesthoodauthority.help

data class PriesthoodAuthorityHelpUiState(
    val onRequestCorrectionClicked: () -> Unit,
)

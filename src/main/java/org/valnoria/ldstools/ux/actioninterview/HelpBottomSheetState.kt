/*
 * Carries the Int help text chosen for the help state.
 */
package org.valnoria.ldstools.ux.actioninterview

import androidx.compose.runtime.Stable

@Stable
data class HelpBottomSheetState(
    val helpText: Int
)

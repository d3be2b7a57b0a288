/*
 * Holds the returning-members video card's visibility flow and its dismiss and action callbacks.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import kotlinx.coroutines.flow.StateFlow

data class ReturningMembersVideoCardUiState(
    val canShowCard: StateFlow<Boolean?>,
    val cardDismissed: () -> Unit,
    val onAction: () -> Unit,
)

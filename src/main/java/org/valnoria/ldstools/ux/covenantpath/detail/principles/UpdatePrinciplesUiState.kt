/*
 * Pairs an observable list of entries with a callback for principle clicks.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principles

import kotlinx.coroutines.flow.StateFlow

data class UpdatePrinciplesUiState(
    val entriesFlow: StateFlow<List<Entry>>,
    val onPrincipleClicked: (Principle) -> Unit,
)

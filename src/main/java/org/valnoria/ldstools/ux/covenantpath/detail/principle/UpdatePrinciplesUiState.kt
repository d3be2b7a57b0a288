/*
 * Holds the principles screen's entry stream and its principle click callback together.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principle

import kotlinx.coroutines.flow.StateFlow

data class UpdatePrinciplesUiState(
    val entriesFlow: StateFlow<List<Entry>>,
    val onPrincipleClicked: (Principle) -> Unit,
)

/*
 * Bundles a selection screen's state: flows for the subtitle, menu actions and list rows, an
 * action event flow, and the item click callback.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

data class ActionableItemSelectionUiState(
    val subtitleFlow: StateFlow<String>,
    val menuActionsFlow: StateFlow<List<AppBarMenuItem>>,
    val listItemsFlow: StateFlow<List<ActionableItemSelectionUiModel>>,
    val actionEventFlow: EventStateFlow<Action>,
    val onItemClick: (ActionableItemSelectionUiModel.SelectableActionableItem) -> Unit,
)

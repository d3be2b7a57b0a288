/*
 * Bundles the list screen's app bar menu items, per-unit declaration rows and the handler called
 * when a row is tapped.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

data class TithingDeclarationMultiUnitUiState(
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    val unitDeclarationsFlow: StateFlow<List<UnitDeclarationUiModel>>,
    val onUnitClick: (unit: UnitDeclarationUiModel) -> Unit,
)

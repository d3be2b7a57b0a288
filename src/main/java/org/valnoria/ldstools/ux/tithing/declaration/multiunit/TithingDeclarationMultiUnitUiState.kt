package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import kotlinx.coroutines.flow.StateFlow

/**
 * State flows are exposed unread so the screen collects them itself.
 */
data class TithingDeclarationMultiUnitUiState(
    val menuItemsFlow: StateFlow<List<MenuItemUiModel>>,
    val unitDeclarationsFlow: StateFlow<List<UnitDeclarationUiModel>>,
    val onUnitClicked: (unit: UnitDeclarationUiModel) -> Unit,
)

/*
 * Rows of a selection list: a header whose texts are composable lambdas, resolved during
 * composition, or an item row with selection flags.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.repo.member.ActionableItem

sealed class ActionableItemSelectionUiModel {

    /**
     * Equality compares the lambdas by reference.
     */
    data class Header(
        val text: @Composable () -> String,
        val buttonText: @Composable () -> String,
        val onButtonClick: () -> Unit,
    ) : ActionableItemSelectionUiModel()

    data class SelectableActionableItem(
        val id: String,
        val actionableItem: ActionableItem,
        val selected: Boolean,
        val selectable: Boolean,
    ) : ActionableItemSelectionUiModel()

}

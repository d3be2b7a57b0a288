/*
 * Wraps the view model's onItemClick as a plain function value, so a clicked selectable item can
 * be forwarded by callers that only take a lambda.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

class ItemClickAction(private val receiver: ActionableItemSelectionViewModel) : (ActionableItemSelectionUiModel.SelectableActionableItem) -> Unit {
    override fun invoke(p0: ActionableItemSelectionUiModel.SelectableActionableItem) = receiver.onItemClick(p0)
}

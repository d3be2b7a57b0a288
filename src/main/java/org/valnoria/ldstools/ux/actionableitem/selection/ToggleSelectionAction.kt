/*
 * Toggles selection using the allSelected flag captured at construction: it unselects all when the
 * flag is true and selects all otherwise.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

class ToggleSelectionAction(
    private val allSelected: Boolean,
    private val model: ActionableItemSelectionViewModel
) : () -> Unit {
    override fun invoke() {
        // The flag does not change after construction, so a new action must be built once the
        // selection state changes.
        if (allSelected) model.unSelectAll() else model.selectAll()
    }
}

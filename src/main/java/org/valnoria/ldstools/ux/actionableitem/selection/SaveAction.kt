/*
 * A function object that forwards each call to the view model's onSave.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

class SaveAction(private val receiver: ActionableItemSelectionViewModel) : () -> Unit {
    override fun invoke() = receiver.onSave()
}

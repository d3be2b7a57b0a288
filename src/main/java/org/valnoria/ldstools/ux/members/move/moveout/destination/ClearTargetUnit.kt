/*
 * Function object that forwards each call to the view model's onClearTargetUnit, which empties the
 * selected unit.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

internal class ClearTargetUnit(private val viewModel: MoveOutFormDestinationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onClearTargetUnit()
    }
}

/*
 * Function object that asks the view model to navigate to the unit search route.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

internal class TargetUnitClicked(private val viewModel: MoveOutFormDestinationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onTargetUnitClicked()
    }
}

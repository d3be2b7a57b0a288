/*
 * Function object that asks the view model to open the birthdate dialog when none is pending.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

internal class TargetBirthdateClicked(private val viewModel: MoveOutFormDestinationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onTargetBirthdateClicked()
    }
}

/*
 * Function object that forwards raw MRN text to the view model, which filters and truncates it.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

internal class TargetMrnChanged(private val viewModel: MoveOutFormDestinationViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onTargetMrnChanged(value)
    }
}

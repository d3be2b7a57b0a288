/*
 * Function object that forwards a typed key to the target country key search.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

internal class TargetCountryKeyPressed(private val viewModel: MoveOutFormDestinationViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onTargetCountryKeyPressed(value)
    }
}

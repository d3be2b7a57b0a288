/*
 * Function object that forwards a typed key to the residential state key search.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

internal class ResidentialStateKeyPressed(private val viewModel: MoveOutFormDestinationViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onResidentialStateKeyPressed(value)
    }
}

/*
 * Function object that forwards a typed key to the residential country key search.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

internal class ResidentialCountryKeyPressed(private val viewModel: MoveOutFormDestinationViewModel) :
    (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onResidentialCountryKeyPressed(value)
    }
}

/*
 * Function object that forwards residential field edits to the view model, which clears pin
 * coordinates and saves with debounce.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.database.form.entities.address.AddressField

internal class ResidentialAddressFieldChanged(private val viewModel: MoveOutFormDestinationViewModel) :
    (addressField: AddressField, value: String) -> Unit {
    override fun invoke(addressField: AddressField, value: String) {
        viewModel.onResidentialAddressFieldChanged(addressField, value)
    }
}

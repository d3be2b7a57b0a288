package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.database.form.entities.address.AddressField

/**
 * Function object that sends each mailing address field edit to onMailingAddressFieldChanged;
 * passing COUNTRY or STATE makes that method throw.
 */
internal class MailingAddressFieldChanged(private val viewModel: MoveOutFormDestinationViewModel) :
    (AddressField, String) -> Unit {
    override fun invoke(addressField: AddressField, value: String) {
        viewModel.onMailingAddressFieldChanged(addressField, value)
    }
}

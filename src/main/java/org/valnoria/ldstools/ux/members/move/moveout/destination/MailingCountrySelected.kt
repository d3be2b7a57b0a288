/*
 * Forwards a chosen mailing country entry to the view model's onMailingCountryClicked. The entry
 * is passed still wrapped as AddressFormDropDownData.Data, without unwrapping the Country.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData

private class MailingCountrySelected(
    private val viewModel: MoveOutFormDestinationViewModel,
) : (AddressFormDropDownData.Data<Country>) -> Unit {
    override fun invoke(it: AddressFormDropDownData.Data<Country>) = viewModel.onMailingCountryClicked(it)
}

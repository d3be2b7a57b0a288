/*
 * Function object that forwards a picked join-household target country to the view model, which
 * stores it and saves without waiting for the debounce.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData

internal class TargetCountryClicked(private val viewModel: MoveOutFormDestinationViewModel) :
    (AddressFormDropDownData.Data<Country>) -> Unit {
    override fun invoke(value: AddressFormDropDownData.Data<Country>) {
        viewModel.onTargetCountryClicked(value)
    }
}

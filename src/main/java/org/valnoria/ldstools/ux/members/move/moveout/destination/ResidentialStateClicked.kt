/*
 * Function object that forwards a picked residential state to the view model, which clears the pin
 * coordinates, saves at once and rechecks Next.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.database.form.entities.address.State
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData

internal class ResidentialStateClicked(private val viewModel: MoveOutFormDestinationViewModel) :
    (AddressFormDropDownData.Data<State>) -> Unit {
    override fun invoke(value: AddressFormDropDownData.Data<State>) {
        viewModel.onResidentialStateClicked(value)
    }
}

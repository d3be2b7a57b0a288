/*
 * Forwards a chosen mailing state entry to the view model's onMailingStateClicked. The entry stays
 * wrapped as AddressFormDropDownData.Data rather than being passed as a bare State.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.database.form.entities.address.State
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData

private class MailingStateSelected(
    private val viewModel: MoveOutFormDestinationViewModel,
) : (AddressFormDropDownData.Data<State>) -> Unit {
    override fun invoke(it: AddressFormDropDownData.Data<State>) = viewModel.onMailingStateClicked(it)
}

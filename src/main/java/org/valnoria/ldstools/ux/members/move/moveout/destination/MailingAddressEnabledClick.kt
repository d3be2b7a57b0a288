/*
 * Forwards a click on the mailing address toggle to the view model's
 * onMailingAddressEnabledClicked.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

private class MailingAddressEnabledClick(
    private val viewModel: MoveOutFormDestinationViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.onMailingAddressEnabledClicked()
}

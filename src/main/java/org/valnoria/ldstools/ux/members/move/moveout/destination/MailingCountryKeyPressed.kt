/*
 * Passes each string typed in the mailing country field to the view model's
 * onMailingCountryKeyPressed.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

private class MailingCountryKeyPressed(
    private val viewModel: MoveOutFormDestinationViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) = viewModel.onMailingCountryKeyPressed(it)
}

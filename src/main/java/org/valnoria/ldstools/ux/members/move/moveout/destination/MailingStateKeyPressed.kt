/*
 * Function object that forwards a typed key to the view model's mailing state key search.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

internal class MailingStateKeyPressed(private val viewModel: MoveOutFormDestinationViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onMailingStateKeyPressed(value)
    }
}

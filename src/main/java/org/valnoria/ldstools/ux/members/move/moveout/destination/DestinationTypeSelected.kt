/*
 * Passes the chosen destination type unchanged to the view model's onDestinationTypeSelected, as
 * the callback for the destination type picker.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType

private class DestinationTypeSelected(
    private val viewModel: MoveOutFormDestinationViewModel,
) : (DestinationType) -> Unit {
    override fun invoke(it: DestinationType) = viewModel.onDestinationTypeSelected(it)
}

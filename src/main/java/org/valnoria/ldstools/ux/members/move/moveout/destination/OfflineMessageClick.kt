/*
 * Forwards a click on the offline message to the view model's onOfflineMessageClicked.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

private class OfflineMessageClick(
    private val viewModel: MoveOutFormDestinationViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.onOfflineMessageClicked()
}

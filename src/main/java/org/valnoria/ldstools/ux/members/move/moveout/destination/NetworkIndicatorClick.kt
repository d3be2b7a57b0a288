/*
 * Forwards a network indicator click to the view model's onNetworkIndicatorClicked.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

private class NetworkIndicatorClick(
    private val viewModel: MoveOutFormDestinationViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.onNetworkIndicatorClicked()
}

/*
 * Forwards a locate-on-map click to the view model's onLocateOnMapClicked.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

private class LocateOnMapClick(
    private val viewModel: MoveOutFormDestinationViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.onLocateOnMapClicked()
}

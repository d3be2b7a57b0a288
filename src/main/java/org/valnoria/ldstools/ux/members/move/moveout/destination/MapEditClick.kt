/*
 * Forwards a map edit click to the view model's onMapEditClicked.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

private class MapEditClick(
    private val viewModel: MoveOutFormDestinationViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.onMapEditClicked()
}

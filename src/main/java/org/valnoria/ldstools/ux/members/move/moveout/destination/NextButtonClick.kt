/*
 * Forwards a next button click to the view model's onNextClicked.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

private class NextButtonClick(
    private val viewModel: MoveOutFormDestinationViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.onNextClicked()
}

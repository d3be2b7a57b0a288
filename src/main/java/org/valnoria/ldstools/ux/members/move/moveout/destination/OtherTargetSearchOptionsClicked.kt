/*
 * Function object that toggles between MRN search and the other target search options.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

internal class OtherTargetSearchOptionsClicked(private val viewModel: MoveOutFormDestinationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onOtherTargetSearchOptionsClicked()
    }
}

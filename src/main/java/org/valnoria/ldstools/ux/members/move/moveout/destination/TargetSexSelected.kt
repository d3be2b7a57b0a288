/*
 * Function object that forwards a selected sex, possibly null, to the view model, which saves it
 * at once.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valroro.membertools.shared.sync.data.Sex

internal class TargetSexSelected(private val viewModel: MoveOutFormDestinationViewModel) : (Sex?) -> Unit {
    override fun invoke(value: Sex?) {
        viewModel.onTargetSexSelected(value)
    }
}

/*
 * Function object that passes each drop-pin map result to onMapResult, which ignores any result
 * that is not marked save.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract

internal class DropPinOnMapResult(private val viewModel: MoveOutFormDestinationViewModel) :
    (DropPinOnMapContract.Result) -> Unit {
    override fun invoke(result: DropPinOnMapContract.Result) {
        viewModel.onMapResult(result)
    }
}

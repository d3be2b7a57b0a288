/*
 * Places the shared MoveDiscardAction within a RowScope and wires its click to
 * onDiscardMoveClicked on the view model.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import org.valnoria.ldstools.ux.members.move.MoveDiscardAction

@Composable
internal fun RowScope.MoveDiscardActionContent(viewModel: MoveOutFormDestinationViewModel) {
    MoveDiscardAction { viewModel.onDiscardMoveClicked() }
}

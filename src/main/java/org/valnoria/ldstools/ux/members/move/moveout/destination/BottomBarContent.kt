/*
 * Renders the bottom bar as a composable function object. It reads the network and processing
 * State values during composition, so changes to either recompose the bar, and it wires the
 * network indicator click and a next button to the view model.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import org.valnoria.ldstools.ux.members.move.movein.MoveBottomBar

private class BottomBarContent(
    private val viewModel: MoveOutFormDestinationViewModel,
    private val networkConnected: State<Boolean>,
    private val processing: State<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The flow is collected here and handed down as State, so the button reads the current
        // enabled value whenever it recomposes.
        val nextEnabled = viewModel.nextEnabledFlow.collectAsState()
        MoveBottomBar(
            networkStatusIconEnabled = networkConnected.value,
            networkIndicatorClick = NetworkIndicatorClick(viewModel),
            processing = processing.value,
            endContent = BottomBarNextButton(viewModel, nextEnabled),
        )
    }
}

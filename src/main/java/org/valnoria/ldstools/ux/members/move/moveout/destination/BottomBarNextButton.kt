/*
 * Draws the submit text button that ends the bottom bar, and a click on it calls the view model's
 * onNextClicked through NextButtonClick.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

private class BottomBarNextButton(
    private val viewModel: MoveOutFormDestinationViewModel,
    private val nextEnabled: State<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading nextEnabled.value here ties the enabled flag to the collected flow, so the
        // button recomposes when the flow emits.
        TextButton(
            onClick = NextButtonClick(viewModel),
            enabled = nextEnabled.value,
        ) {
            Text(stringResource(R.string.move_out_submit))
        }
    }
}

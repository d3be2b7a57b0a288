package org.valnoria.ldstools.ux.members.move.moveout.individual

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Holds composable lambdas as single shared instances, so the button label is not recreated on
 * each recomposition.
 */
internal object ComposableSingletonsMoveOutFormIndividualSelectionScreen {
    // Label shown inside the "next" TextButton of the individual selection screen
    val nextButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.next))
    }
}

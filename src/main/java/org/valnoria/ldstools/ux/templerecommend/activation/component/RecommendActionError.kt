/*
 * Shows the recommend-actions error state read from a StateFlow as one of three things: nothing, a
 * plain message row, or a message row with a retry button that calls onAction.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendActionError as ActionError

/**
 * States why no actions are shown: none offered, or loading them failed, with a retry that calls
 * onAction. Draws nothing while there is no error.
 */
@Composable
fun RecommendActionError(
    errorState: StateFlow<ActionError>,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new value recomposes this
    // when.
    val error by errorState.collectAsStateWithLifecycle()
    when (error) {
        // NONE emits no layout at all, so the modifier, padding included, takes up no space.
        ActionError.NONE -> Unit
        // Only the message is shown; with nothing to retry, no button is offered.
        ActionError.NO_ACTIONS -> ListItem(
            headlineContent = { Text(stringResource(R.string.recommend_no_actions)) },
            modifier = modifier,
            colors = ListItemDefaults.transparentContainerColors(),
        )
        // The modifier goes on the Column, so the message row and the button are placed together
        // as one block.
        ActionError.ERROR_LOADING_ACTIONS -> Column(modifier = modifier) {
            // The icon has no content description; the text carries the meaning.
            ListItem(
                headlineContent = { Text(stringResource(R.string.recommend_error_loading_actions)) },
                leadingContent = { Icon(Icons.Filled.Error, null) },
                colors = ListItemDefaults.transparentContainerColors(),
            )
            // Column's align puts the button at the trailing edge, under the end of the message.
            TextButton(
                onClick = onAction,
                modifier = Modifier.align(Alignment.End),
            ) {
                // Retry does nothing by itself: onAction must reload, and the screen changes only
                // when errorState emits a new value.
                Text(stringResource(R.string.retry))
            }
        }
    }
}

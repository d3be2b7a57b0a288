package org.valnoria.ldstools.ux.members.move.movein.household

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R

/**
 * Holds composable lambdas that capture nothing, so one shared instance can be reused across
 * recompositions instead of allocating a new lambda each time.
 */
internal object ComposableSingletons {

    /**
     * The lambda used as the content of the "next" TextButton.
     */
    internal var nextButtonLabel: (@Composable RowScope.() -> Unit) = @Composable {
        // The label is looked up in composition, so it follows the current locale and
        // configuration.
        Text(stringResource(R.string.next))
    }

    /**
     * The lambda used as a lazy list item describing a move into multiple households.
     */
    internal var multipleHouseholdsItem: (@Composable LazyItemScope.() -> Unit) = @Composable {
        Text(stringResource(R.string.move_in_multiple_households), Modifier.padding(16.dp))
    }
}

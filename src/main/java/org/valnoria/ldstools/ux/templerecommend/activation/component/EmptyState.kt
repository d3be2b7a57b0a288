/*
 * Shows one centered line of body text from a string resource, padded by 16dp, when the flag is
 * true, and emits nothing when it is false.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R

/**
 * Shown in place of the recommend actions while nothing is selected; draws nothing otherwise.
 */
@Composable
fun EmptyState(
    emptyState: Boolean,
    modifier: Modifier = Modifier,
) {
    // Returning early emits no layout, so neither the modifier nor its padding takes any space
    // when the flag is false.
    if (!emptyState) {
        return
    }
    Box(
        modifier = modifier.padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.recommend_activation_empty_state),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

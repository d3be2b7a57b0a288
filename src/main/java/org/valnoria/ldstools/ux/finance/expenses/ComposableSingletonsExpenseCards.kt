/*
 * Keeps the expense cards' status icons and preview content as composable lambdas in object
 * fields. Each lambda is built once, when the object is first used, and the same instance is
 * passed wherever it appears. The preview wrappers place the sample cards on a full-width Surface.
 */
package org.valnoria.ldstools.ux.finance.expenses

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.HighlightOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import org.valnoria.ldstools.R

// Shared composable lambdas used by the expense cards and their previews.
object ComposableSingletonsExpenseCards {
    /**
     * The content description is read from string resources during composition, so it follows the
     * current locale.
     */
    internal val submittedIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.CheckCircleOutline,
            contentDescription = stringResource(R.string.submitted),
        )
    }

    internal val rejectedIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.HighlightOff,
            contentDescription = stringResource(R.string.rejected),
        )
    }

    /**
     * Uses a drawable resource rather than a vector from the icon set. The empty semantics block
     * with mergeDescendants makes this node merge its children's semantics into a single
     * accessibility node. The tint follows the theme's onSurfaceVariant color.
     */
    internal val pendingIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_cloud_sync_24),
            contentDescription = stringResource(R.string.pending_data_connection),
            modifier = Modifier
                .semantics(mergeDescendants = true) {},
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    /**
     * A null content description marks this icon as decorative, so accessibility services skip it.
     */
    internal val errorIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Error,
            contentDescription = null,
        )
    }

    internal val lightPreviewCards: @Composable () -> Unit = {
        SamplePaymentRequestCards()
    }

    /**
     * The Surface gives the sample cards the theme's background and content colors and stretches
     * them to full width.
     */
    internal val lightPreviewCardsOnSurface: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            content = lightPreviewCards
        )
    }

    internal val darkPreviewCards: @Composable () -> Unit = {
        SamplePaymentRequestCards()
    }

    /**
     * Same wrapper as `lightPreviewCardsOnSurface`, kept separate so each use holds its own
     * `darkPreviewCards` content.
     */
    internal val darkPreviewCardsOnSurface: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            content = darkPreviewCards
        )
    }
}

/*
 * Draws the bottom action bar of the move-in form. MoveNextBar delegates all layout to
 * MoveBottomBar and supplies only the trailing Next button. MoveBottomBar lays out one row on a
 * surfaceVariant background. The row holds an offline warning button when there is no network, a
 * flexible gap, an optional small spinner and the caller's end button. A divider sits on the row's
 * top edge. The two top-level lambdas are RowScope content blocks sized for button content slots.
 */
package org.valnoria.ldstools.ux.members.move.movein

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.CloudSync
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Text-only content for a button slot, labelled with the Next string.
 */
internal val next: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.next)) }

/**
 * The same string serves as the icon's content description and the visible label; the 8dp end
 * padding separates the icon from the text.
 */
internal val noDataConnectDetected: @Composable RowScope.() -> Unit = {
    val contentDescriptionStr = stringResource(R.string.no_data_connect_detected)
    Icon(AppIcons.Filled.CloudSync, contentDescription = contentDescriptionStr, Modifier.padding(end = 8.dp))
    Text(contentDescriptionStr)
}

@Composable
fun MoveNextBar(
    nextEnabled: Boolean,
    onNextClicked: () -> Unit,
    networkConnected: Boolean,
    onNetworkIndicatorClicked: () -> Unit,
    modifier: Modifier = Modifier,
    spinner: Boolean = false,
) {
    // Passes every argument through unchanged; only the end slot is specific to this bar.
    MoveBottomBar(
        networkConnected = networkConnected,
        onNetworkIndicatorClicked = onNetworkIndicatorClicked,
        modifier = modifier,
        spinner = spinner
    ) {
        // Disabled whenever nextEnabled is false, so onNextClicked cannot fire then.
        TextButton(
            onClick = { onNextClicked() },
            enabled = nextEnabled,
            content = {
                Text(text = stringResource(R.string.next))
            }
        )
    }
}

@Composable
fun MoveBottomBar(
    networkConnected: Boolean,
    onNetworkIndicatorClicked: () -> Unit,
    modifier: Modifier = Modifier,
    spinner: Boolean = false,
    endButton: @Composable () -> Unit,
) {
    // A Box rather than a Column lets the divider overlap the row instead of adding height above
    // it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shown only when networkConnected is false, in the alert colour; tapping it calls
            // onNetworkIndicatorClicked.
            if (!networkConnected) {
                TextButton(
                    onClick = onNetworkIndicatorClicked,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = AppTheme.colors.alert
                    ),
                    content = {
                        Text(text = stringResource(R.string.online_required_for_updates))
                    }
                )
            }
            // The weighted spacer takes all leftover width, so the spinner and end button stay
            // right-aligned whether or not the offline button is present.
            Spacer(modifier = Modifier.weight(1f))
            // A 20dp indicator with a 2dp stroke, placed just left of the end button.
            if (spinner) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    strokeWidth = 2.dp,
                )
            }
            endButton()
        }

        // Declared after the Row so it draws on top of it, pinned to the top edge.
        Divider(Modifier.align(Alignment.TopCenter))
    }
}

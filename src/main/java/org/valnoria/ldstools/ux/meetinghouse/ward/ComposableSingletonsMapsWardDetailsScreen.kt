/*
 * Holds top-level composable lambdas that each draw one Material Icon, for callers to pass as icon
 * slots. Tint comes from MaterialTheme when the lambda composes, so it follows the theme at the
 * call site. Only the message and directions icons set a content description; the rest pass null
 * and are treated as decorative.
 */
package org.valnoria.ldstools.ux.meetinghouse.ward

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.config.UiConfig

/**
 * This icon sets no tint, so Icon uses its default content color, and its image comes from
 * UiConfig rather than the Icons set.
 */
internal val leaderIcon: @Composable () -> Unit = {
    Icon(
        imageVector = UiConfig.placeholderVector,
        contentDescription = null,
    )
}

internal val leaderPhoneIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Call,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary
    )
}

internal val leaderMessageIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.Message,
        contentDescription = stringResource(R.string.ext_intent_send_text),
        tint = MaterialTheme.colorScheme.primary
    )
}

/**
 * Same icon, tint and null description as `leaderPhoneIcon`; changing one does not change the
 * other.
 */
internal val unitPhoneIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Call,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary
    )
}

internal val addressIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Place,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary
    )
}

/**
 * Like leaderMessageIcon, its description is resolved through stringResource during composition,
 * so it follows the current locale.
 */
internal val directionsIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Directions,
        contentDescription = stringResource(R.string.maps_get_directions),
        tint = MaterialTheme.colorScheme.primary
    )
}

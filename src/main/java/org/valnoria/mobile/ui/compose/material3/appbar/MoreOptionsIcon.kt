/*
 * Shows the Material vertical three-dot icon, with an accessibility label read from a string
 * resource.
 */
package org.valnoria.mobile.ui.compose.material3.appbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.mobile.ui.compose.material3.R

@Composable
private fun MoreOptionsIcon() {
    // With no tint or modifier passed, the icon takes the surrounding content color and the
    // default size.
    Icon(
        imageVector = Icons.Default.MoreVert,
        contentDescription = stringResource(R.string.uikit_more_options),
    )
}

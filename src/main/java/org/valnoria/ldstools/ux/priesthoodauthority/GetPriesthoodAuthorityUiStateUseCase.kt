package org.valnoria.ldstools.ux.priesthoodauthority

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Small 16 dp spinner with a 2 dp stroke, sized to sit inline in a row rather than fill the
 * screen.
 */
internal val PriesthoodAuthorityProgressIndicator: @Composable () -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier.size(16.dp),
        strokeWidth = 2.dp,
    )
}

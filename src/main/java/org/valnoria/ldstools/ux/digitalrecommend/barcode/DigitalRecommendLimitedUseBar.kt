/*
 * Draws a fixed informational bar stating that use is limited to proxy baptisms and confirmations;
 * it takes no data.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun DigitalRecommendLimitedUseBar(
    modifier: Modifier = Modifier,
) {
    // Takes surfaceVariant from the Material 3 color scheme, not AppTheme's alert color, and pairs
    // it with onSurfaceVariant for the text below.
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The text comes from one fixed string resource, so every instance reads the same.
        Text(
            text = stringResource(R.string.proxy_baptisms_and_confirmations_only),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = AppTheme.typography.bodyMedium,
        )
    }
}

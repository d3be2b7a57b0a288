/*
 * Draws an alert-colored bar with a message built from ExpirationData. The label is a string
 * resource, and the expiration date, if there is one, is formatted by DateUtil and passed into
 * that resource.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.DateUtil

@Composable
fun DigitalRecommendExpirationBar(
    data: ExpirationData,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .background(AppTheme.colors.alert)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        val label = data.label
        // With no expiration nothing is formatted, and an empty string is passed as the format
        // argument instead.
        val formattedExpiration = data.expiration?.let {
            DateUtil.formatFullMonthYear(LocalContext.current, it, true)
        }
        Text(
            text = stringResource(label, formattedExpiration ?: "").trimEnd(),
            color = AppTheme.colors.onAlert,
            style = AppTheme.typography.bodyMedium,
        )
    }
}

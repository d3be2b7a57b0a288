/*
 * Adds an alert-colored information banner to a lazy staggered grid when a recommend-expiration
 * state is supplied. The headline comes from that state's string resource, formatted with the
 * expiration month and year. When no state is given the banner is left out. When the expiration is
 * null, the banner still shows and an empty string fills the placeholder.
 */
package org.valnoria.ldstools.ux.temple.detail.composables

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.YearMonth
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.temple.detail.RecommendExpiration

fun LazyStaggeredGridScope.recommendExpiration(
    recommendExpiration: RecommendExpiration?,
    expiration: YearMonth?,
) {
    // Only the state decides whether the banner appears. An expiration month given without a state
    // produces nothing.
    if (recommendExpiration == null) return

    item(
        key = "RECOMMEND_EXPIRATION_BANNER",
        contentType = "RECOMMEND_EXPIRATION_BANNER",
    ) {
        // The alert colors are set on the card and again on the ListItem, because ListItem paints
        // its own container. Without the second set, the default list colors would cover the
        // card's alert background.
        Card(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            colors = CardDefaults.cardColors(
                containerColor = AppTheme.colors.alertContainer,
                contentColor = AppTheme.colors.onAlertContainer,
            ),
        ) {
            // When the expiration is null, the empty argument can leave trailing whitespace in the
            // formatted label, and trimEnd removes it.
            ListItem(
                headlineContent = {
                    Text(
                        stringResource(
                            recommendExpiration.labelId,
                            expiration?.let { DateUtil.formatFullMonthYear(LocalContext.current, it, true) } ?: ""
                        ).trimEnd()
                    )
                },
                leadingContent = { Icon(Icons.Filled.Info, contentDescription = null) },
                colors = ListItemDefaults.colors(
                    containerColor = AppTheme.colors.alertContainer,
                    headlineColor = AppTheme.colors.onAlertContainer,
                    leadingIconColor = AppTheme.colors.onAlertContainer,
                ),
            )
        }
    }
}

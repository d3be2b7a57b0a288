/*
 * Draws the alert-coloured badge on the header icon only while the header's
 * showTempleRecommendAlert flag is true.
 */
package org.valnoria.ldstools.ux.drawer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.theme.AppTheme

class HeaderTempleRecommendBadge(
    private val header: DrawerViewModel.Header,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        if (header.showTempleRecommendAlert) {
            // The badge has no content, so Material3 draws it as a small dot rather than a number.
            Badge(
                containerColor = AppTheme.colors.alert,
                contentColor = AppTheme.colors.onAlert,
            )
        }
    }
}

/*
 * Draws the up-navigation icon for the quarterly report and calls onNavUp when the icon is
 * clicked.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon

internal class QuarterlyReportNavIconContent(
    private val onNavUp: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        NavUpIcon(
            onClick = onNavUp,
        )
    }
}

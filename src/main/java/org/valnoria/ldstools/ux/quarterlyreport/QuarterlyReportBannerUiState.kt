/*
 * Holds what a banner needs to render: severity, text, and an optional icon, button label, button
 * icon and click handler.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

data class QuarterlyReportBannerUiState(
    val alertLevel: AlertLevel,
    val text: @Composable () -> String,
    val alertIcon: ImageVector?,
    val buttonText: @Composable () -> String?,
    val buttonIcon: ImageVector?,
    val onButtonClick: (() -> Unit)?,
)

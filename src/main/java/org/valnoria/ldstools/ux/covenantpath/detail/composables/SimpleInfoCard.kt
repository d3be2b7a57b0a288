package org.valnoria.ldstools.ux.covenantpath.detail.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Preview-only composable, so tooling can render SimpleInfoCard with an icon title and empty
 * summary and content.
 */
@Preview
@Composable
private fun Preview_SimpleInfoCard() = AppTheme {
    // contentDescription is null, so screen readers skip this icon.
    SimpleInfoCard(summaryComposable = {}, titleComposable = { Icon(Icons.Filled.Error, contentDescription = null) }) {

    }
}

/*
 * Draws the back button's row content: a left chevron, then the label taken from the string
 * resource that the bar state gives for its back button.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal class ListDetailBackButtonContent(
    private val detailBottomBarUiState: QuarterlyReportReviewDetailBottomBarUiState,
) : @Composable RowScope.() -> Unit by {
    /**
     * The icon comes first so that the chevron sits to the left of the text.
     */
    Icon(imageVector = Icons.Filled.ChevronLeft, contentDescription = stringResource(R.string.empty_string))
    Text(text = stringResource(detailBottomBarUiState.backButton.textId))
}
